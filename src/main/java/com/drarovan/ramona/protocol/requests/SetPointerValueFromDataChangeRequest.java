/*
 * Change request that points a relationship of an object at a new object rebuilt from serialized
 * bytes. create runs the init chain: first the inherited object and relationship ids, then the
 * byte payload, then afterConstruction and the invariant assert. When the request is applied,
 * getNewValue deserializes the bytes through the receiving client's or server's model with its
 * read options. It turns a serialization failure into InvalidRequestException, so bad data is
 * reported as a bad request.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * Sets a pointer value to an object that is deserialized from the binary data carried by this request.
 */
public class SetPointerValueFromDataChangeRequest extends SetPointerValueFromDataChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISetPointerValueFromDataChangeRequest
{
   public static SetPointerValueFromDataChangeRequest create(int pObjectId, int pRelationshipId, byte[] pObjectData)
   {
      SetPointerValueFromDataChangeRequest lNewObject = new SetPointerValueFromDataChangeRequest();
      lNewObject.initSetPointerValueFromDataChangeRequest(pObjectId, pRelationshipId, pObjectData);
      // afterConstruction runs only after every field is set, so the invariant check that follows
      // sees a complete request.
      lNewObject.afterConstruction();
      assert RamonaClientServerJavaProject.nick(lNewObject.isInvariantValid());
      return lNewObject;
   }
   
   protected SetPointerValueFromDataChangeRequest()
   {
   
   }
   
   protected final void initSetPointerValueFromDataChangeRequest(int pObjectId, int pRelationshipId, byte[] pObjectData)
   {
      super.initSetPointerValueChangeRequest(pObjectId, pRelationshipId);
      initSetPointerValueFromDataChangeRequestProperties(pObjectData);
   }
   
   @Override
   protected ModelObject getNewValue(ClientOrServer pClientOrServer) throws InvalidRequestException
   {
      try
      {
         // Nothing is cached: every call reads mObjectData again with the caller's model and read
         // options.
         return pClientOrServer.getModel().readObject(mObjectData, pClientOrServer.getReadOptions());
      }
      catch (SerializationException e)
      {
         throw new InvalidRequestException("Could not deserialize object from data", e);
      }
   }

   @Override
   protected Expression getValueAsExpression(ClientOrServer pClientOrServer, Property<?> pProperty)
   {
      // Returns null; this request gives no expression form of its new value.
      return null;
   }
}
