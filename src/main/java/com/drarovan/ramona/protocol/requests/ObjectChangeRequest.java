/*
 * Base for requests that change one object, identified by id. apply looks the object up on the
 * client or server and hands it to the subclass's apply; it throws only on a client that is not
 * thick when the object is missing. getInstruction builds an expression for the path from the root
 * object to the target and asks the subclass for the instruction. Both methods use the id that
 * initObjectChangeRequest stores.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.RamonaUtilities;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.script.Instruction;

public abstract class ObjectChangeRequest extends ObjectChangeRequestBase
   implements IObjectChangeRequest
{
   protected ObjectChangeRequest()
   {
   }
   
   /**
    * A zero id fails the assertion, and initRequest runs before the id is stored.
    */
   protected final void initObjectChangeRequest(
             int objectId)
   {
      assert RamonaClientServerJavaProject.nick(objectId != 0);
      super.initRequest();
      initObjectChangeRequestProperties(
         objectId);
   }

   @Override
   public void apply( ClientOrServer clientOrServer ) throws InvalidRequestException
   {
      assert RamonaClientServerJavaProject.nick((clientOrServer != null));
      assert RamonaClientServerJavaProject.nick(clientOrServer.getObjectManager().isObjectManagerThread());
      
      final ModelObject modelObject = clientOrServer.getObjectWithId(mObjectId);
      // When the object is missing, only a client that is not thick fails; a server or a thick
      // client returns without doing anything.
      if ( modelObject == null )
      {
         if ( clientOrServer.isClient() && ! clientOrServer.isThickClient() )
         {
            throw new InvalidRequestException( "No object with id " + mObjectId + " exists on the client." );
         }
      }
      else
      {
         assert RamonaClientServerJavaProject.nick( modelObject.isObjectManagerThread() );
         // Only reached when the object exists, so the subclass never receives a null object.
         apply( clientOrServer, modelObject );
      }
   }
   
   /**
    * @see #apply(ClientOrServer)
    */
   protected abstract void apply( 
      final ClientOrServer clientOrServer, final ModelObject modelObject )
         throws InvalidRequestException;

   @Override
   public Instruction getInstruction( final ClientOrServer clientOrServer )
   {
      final ModelObject modelObject = clientOrServer.getObjectWithId(mObjectId);
      if ( modelObject == null )
      {
         // Returns null when the object does not exist, instead of throwing as apply does on a
         // client that is not thick.
         return null;
      }
      
      // Builds the path from the object manager's root object to the target object, passing
      // "document" as the third argument.
      final Expression objectExpression = 
          RamonaUtilities.getPathAsExpression( 
              modelObject, clientOrServer.getObjectManager().getRootObject(), "document" );
      
      return getInstruction( clientOrServer, modelObject, objectExpression );
   }
   
   protected abstract Instruction getInstruction( 
      final ClientOrServer clientOrServer, 
      final ModelObject modelObject,
      final Expression objectExpression );
}
