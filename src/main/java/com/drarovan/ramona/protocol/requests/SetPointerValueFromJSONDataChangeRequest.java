/*
 * Change request that points a relationship of an object at a new object rebuilt from JSON text.
 * create sets the inherited ids, then the text, runs afterConstruction and checks the invariant.
 * When the request is applied, getNewValue wraps the text in a StringReader and opens a UTF-8 JSON
 * object input on it. The receiving side's model then reads the object with its read options.
 * Deserialization failures become InvalidRequestException, and I/O failures become
 * IllegalStateException.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Sets a pointer value to an object that is deserialized from the JSON text carried by this request.
 */
public class SetPointerValueFromJSONDataChangeRequest extends SetPointerValueFromJSONDataChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISetPointerValueFromJSONDataChangeRequest
{
   public static SetPointerValueFromJSONDataChangeRequest create(int pObjectId, int pRelationshipId, String pObjectData)
   {
      SetPointerValueFromJSONDataChangeRequest lNewObject = new SetPointerValueFromJSONDataChangeRequest();
      // The ids are set before the text, matching the order of the init chain in the other pointer
      // requests.
      lNewObject.initSetPointerValueFromJSONDataChangeRequest(pObjectId, pRelationshipId, pObjectData);
      lNewObject.afterConstruction();
      assert RamonaClientServerJavaProject.nick(lNewObject.isInvariantValid());
      return lNewObject;
   }
   
   protected SetPointerValueFromJSONDataChangeRequest()
   {
   
   }
   
   protected final void initSetPointerValueFromJSONDataChangeRequest(int pObjectId, int pRelationshipId, String pObjectData)
   {
      super.initSetPointerValueChangeRequest(pObjectId, pRelationshipId);
      initSetPointerValueFromJSONDataChangeRequestProperties(pObjectData);
   }
   
   @Override
   protected ModelObject getNewValue(ClientOrServer pClientOrServer) throws InvalidRequestException
   {
      try
      {
         // The text is read from memory, so a serialization error, not an I/O failure, is the
         // expected way for this to fail.
         final ObjectInput lObjectInput = JSONSerializationFormat.getUTF8().createObjectInput(new StringReader(mObjectData));
         return pClientOrServer.getModel().readObject(lObjectInput, pClientOrServer.getReadOptions());
      }
      catch (SerializationException e)
      {
         // Malformed JSON, or JSON that does not describe a readable object, reports the request
         // itself as invalid.
         throw new InvalidRequestException("Could not deserialize object from data", e);
      }
      catch (IOException e)
      {
         // An IOException is rethrown unchecked, not reported as an invalid request, so callers
         // that only catch InvalidRequestException will not see it.
         throw new IllegalStateException(e);
      }
   }
   
   @Override
   protected Expression getValueAsExpression(ClientOrServer pClientOrServer, Property<?> pProperty)
   {
      // This request has no expression form; every call throws.
      throw new UnsupportedOperationException();
   }
}
