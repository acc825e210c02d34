/*
 * Request carrying a new UUID for one attribute of one object. create builds it from object id,
 * property id and value, and updateValue later writes that value into the target object. The
 * member definition it is applied against must be a UUIDAttributeDefinition; otherwise the request
 * is rejected as invalid. Thin clients store the value through doSetValue, while the other side
 * goes through setValue.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.UUID;

public class UUIDValueChangeRequest extends UUIDValueChangeRequestBase
   implements IUUIDValueChangeRequest
{
   /**
    * Order matters: ids and value are set first, afterConstruction runs next, and only then are
    * the invariants asserted.
    */
   public static UUIDValueChangeRequest create(final int objectId
      , final int propertyId, final UUID value)
   {
      final UUIDValueChangeRequest object = new UUIDValueChangeRequest();
      object.initUUIDValueChangeRequest(objectId, propertyId, value);
      object.afterConstruction();
      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
      return object;
   }
   
   protected UUIDValueChangeRequest()
   {
   }
   
   protected final void initUUIDValueChangeRequest(final int objectId
      , final int propertyId, final UUID value)
   {
      // The base attribute-change fields (object and property ids) are set before the UUID value.
      initAttributeValueChangeRequest(objectId, propertyId);
      initUUIDValueChangeRequestProperties(value);
   }
   
   protected void updateValue(final ClientOrServer clientOrServer
      , final MemberDefinition memberDefinition, final ModelObject object)
      throws InvalidRequestException
   {
      final UUIDAttributeDefinition attributeDefinition;
      // A wrong definition type is turned into InvalidRequestException, with the
      // ClassCastException kept as its cause.
      try
      {
         attributeDefinition = (UUIDAttributeDefinition) memberDefinition;
      }
      catch (final ClassCastException cast)
      {
         throw new InvalidRequestException(
            "Incorrect change request type sent for attribute", cast);
      }
      if (clientOrServer.isActingAsThinClient())
      {
         attributeDefinition.doSetValue(object, this.mValue);
      }
      else
      {
         // Outside thin-client mode this side is asserted not to be a client before setValue is
         // used.
         assert RamonaClientServerJavaProject.nick(!clientOrServer.isClient());
         attributeDefinition.setValue(object, this.mValue);
      }
   }
   
   /**
    * Always throws UnsupportedOperationException.
    */
   protected Expression getValueAsExpression(
      final ClientOrServer clientOrServer, final Property<?> property)
   {
      throw new UnsupportedOperationException();
   }
}
