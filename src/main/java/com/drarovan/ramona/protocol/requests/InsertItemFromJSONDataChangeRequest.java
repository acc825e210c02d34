/*
 * An insert-item change request whose inserted object arrives as JSON text. create records the
 * insert fields and the string. When the request is applied, the text is read through a UTF-8 JSON
 * object input and handed to the model's readObject with the caller's read options. A
 * deserialization error becomes InvalidRequestException, and an I/O error from the reader is
 * rethrown unchecked.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.io.IOException;
import java.io.StringReader;

public class InsertItemFromJSONDataChangeRequest extends InsertItemFromJSONDataChangeRequestBase implements IInsertItemFromJSONDataChangeRequest {
   
   public static InsertItemFromJSONDataChangeRequest create(final int objectId, final int relationshipId, final int insertIndex, final String objectData) {
      InsertItemFromJSONDataChangeRequest _newObj = new InsertItemFromJSONDataChangeRequest();
      // Same order as the byte-array variant: the inherited fields, then the JSON text, then
      // afterConstruction, then an invariant check that runs only when assertions are enabled.
      _newObj.initInsertItemFromJSONDataChangeRequest(objectId, relationshipId, insertIndex, objectData);
      _newObj.afterConstruction();
      assert RamonaClientServerJavaProject.nick(_newObj.isInvariantValid());
      return _newObj;
   }
   
   protected InsertItemFromJSONDataChangeRequest() {
      // use create to construct instances from other classes
   }
   
   protected final void initInsertItemFromJSONDataChangeRequest(final int objectId, final int relationshipId, final int insertIndex, final String objectData) {
      super.initInsertItemChangeRequest(objectId, relationshipId, insertIndex);
      initInsertItemFromJSONDataChangeRequestProperties(objectData);
      
   }
   
   @Override
   protected ModelObject getObjectToInsert(final ClientOrServer clientOrServer, final OneToManyRelationshipDefinition<? extends ModelObject> relationshipDefinition, final ModelObject object) throws InvalidRequestException {
      try {
         // Wrapping the text in a StringReader lets the JSON format read it as a character stream.
         final StringReader sr = new StringReader(mObjectData);
         final ObjectInput objectInput = JSONSerializationFormat.getUTF8().createObjectInput(sr);
         return clientOrServer.getModel().readObject(objectInput, clientOrServer.getReadOptions());
      } catch (SerializationException e) {
         // Malformed data is reported as an invalid request, with the original exception as its
         // cause.
         throw new InvalidRequestException("Could not deserialize object from data sent by server", e);
      } catch (IOException e) {
         // Wrapped in an unchecked IllegalStateException, so this failure reaches the caller
         // outside the InvalidRequestException path.
         throw new IllegalStateException(e);
      }
   }
   
}
