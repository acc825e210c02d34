/*
 * Stores the UserInfo of a user-added event and links it back to the event. The init method sets
 * the field and then registers the event as the info's parent through the user-info relationship
 * definition, so the two objects point at each other.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.protocol.RamonaProtocolModule;

public abstract class UserAddedEventBase extends ClientSideRequest implements
   IUserAddedEventBase
{
   protected UserAddedEventBase()
   {
   }
   
   protected final void initUserAddedEventProperties(
      final UserInfo userInfo)
   {
      // A null info fails the assertion here, before the parent link is attempted.
      assert RamonaProtocolModule.check(userInfo != null);
      this.mUserInfo = userInfo;
      // Uses the definition from getDefinition, so the parent link carries the same relationship
      // as the reflective accessors in UserAddedEventClass.
      this.mUserInfo.setParentRelationship(
         getDefinition().getUserInfoRelationshipDefinition(), this);
   }
   
   public UserAddedEvent clone()
   {
      // Casts this to UserAddedEvent, so clone requires that runtime type or a subclass.
      return new ObjectCloner().cloneObject(
         (UserAddedEvent) this);
   }
   
   public UserAddedEventClass<? extends UserAddedEvent> getDefinition()
   {
      return UserAddedEventClass.CLASS_DEFINITION;
   }
   
   public UserInfo getUserInfo()
   {
      return this.mUserInfo;
   }
   
   protected OneToOneRelationship<? extends UserInfo> getUserInfoRelationship()
   {
      assert checkIsObjectManagerThread();
      return new OneToOneRelationship<>(this, getDefinition()
         .getUserInfoRelationshipDefinition());
   }
   
   /**
    * The constructor leaves this field unset; it is assigned by initUserAddedEventProperties or by
    * UserAddedEventClass.initOneToOneRelationshipValue.
    */
   protected UserInfo mUserInfo;
}
