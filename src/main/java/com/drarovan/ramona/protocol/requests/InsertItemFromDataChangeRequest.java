/*
 * An insert-item change request whose inserted object travels as serialized bytes. create fills
 * the three inherited insert fields plus the byte array. When the request is applied, the object
 * to insert is rebuilt by the model's readObject, using the read options of the client or server
 * doing the work.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

public class InsertItemFromDataChangeRequest extends InsertItemFromDataChangeRequestBase implements IInsertItemFromDataChangeRequest {
   
   public static InsertItemFromDataChangeRequest create(final int objectId, final int relationshipId, final int insertIndex, final byte[] objectData) {
      InsertItemFromDataChangeRequest _newObj = new InsertItemFromDataChangeRequest();
      // The inherited fields are set before the byte array, and afterConstruction runs only once
      // both are in place; the invariant check that follows runs only when assertions are enabled.
      _newObj.initInsertItemFromDataChangeRequest(objectId, relationshipId, insertIndex, objectData);
      _newObj.afterConstruction();
      assert RamonaClientServerJavaProject.nick(_newObj.isInvariantValid());
      return _newObj;
   }
   
   protected InsertItemFromDataChangeRequest() {
      // use create to construct instances from other classes
   }
   
   protected final void initInsertItemFromDataChangeRequest(final int objectId, final int relationshipId, final int insertIndex, final byte[] objectData) {
      super.initInsertItemChangeRequest(objectId, relationshipId, insertIndex);
      initInsertItemFromDataChangeRequestProperties(objectData);
      
   }
   
   @Override
   protected ModelObject getObjectToInsert(final ClientOrServer clientOrServer, final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object) throws InvalidRequestException {
      try {
         // Deserializes from the stored bytes each time it is called, using the caller's read
         // options.
         return clientOrServer.getModel().readObject(mObjectData, clientOrServer.getReadOptions());
      } catch (SerializationException e) {
         // Only SerializationException is turned into InvalidRequestException, with the original
         // kept as the cause; any other exception from readObject propagates unchanged.
         throw new InvalidRequestException("Could not deserialize object from data sent by server", e);
      }
   }
   
}
