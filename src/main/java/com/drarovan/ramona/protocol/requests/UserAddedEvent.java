/*
 * Event for clients announcing an added user; it carries one UserInfo, built through create, and
 * on arrival hands itself to the client's processUserAddedEvent.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.client.Client;
import com.drarovan.ramona.protocol.InvalidRequestException;

public class UserAddedEvent extends UserAddedEventBase implements
   IUserAddedEvent
{
   /**
    * The userInfo must be non-null, which the base init asserts, and that init attaches it to the
    * new event as its parent.
    */
   public static UserAddedEvent create(final UserInfo userInfo)
   {
      final UserAddedEvent object = new UserAddedEvent();
      object.initUserAddedEvent(userInfo);
      object.afterConstruction();
      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
      return object;
   }
   
   protected UserAddedEvent()
   {
   }
   
   protected final void initUserAddedEvent(final UserInfo userInfo)
   {
      // Client-side request fields are initialised before the user info is attached.
      initClientSideRequest();
      initUserAddedEventProperties(userInfo);
   }
   
   public void applyToClient(final Client client) throws InvalidRequestException
   {
      client.processUserAddedEvent(this);
   }
}
