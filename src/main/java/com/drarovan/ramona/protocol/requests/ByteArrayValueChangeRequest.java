/*
 * Concrete request that carries a byte array and writes it into one attribute of a model object.
 * create fills it in a fixed order: first the inherited object and attribute ids, then the value,
 * then afterConstruction, and finally an invariant check under assertions. When the request is
 * applied, updateValue requires a byte-array attribute definition and sets the value on the model
 * object. It uses doSetValue when acting as a thin client and setValue otherwise.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.ByteArrayLiteral;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * The sole purpose of an AttributeValueChangeRequest is to modify the value of an attribute.
 *
 */
public class ByteArrayValueChangeRequest extends ByteArrayValueChangeRequestBase implements IByteArrayValueChangeRequest
{
   public static ByteArrayValueChangeRequest create(
            int p_objectId,
            int p_attributeId,
            byte[] p_value )
   {
      ByteArrayValueChangeRequest result = new ByteArrayValueChangeRequest();
      result.initByteArrayValueChangeRequest(p_objectId, p_attributeId, p_value);
      result.afterConstruction();
      assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
      return result;
   }

   protected ByteArrayValueChangeRequest()
   {
   }

   /**
    * Runs the parent's initializer before storing the value, so the base ids are in place first.
    */
   protected final void initByteArrayValueChangeRequest(
            int p_objectId,
            int p_attributeId,
            byte[] p_value )
   {
      super.initAttributeValueChangeRequest(p_objectId, p_attributeId);
      initByteArrayValueChangeRequestProperties(p_value);
   }


   @Override
   protected Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property)
   {
      // Built from mValue alone; both parameters are ignored.
      return new ByteArrayLiteral(mValue);
   }

   @Override
   protected void updateValue( ClientOrServer p_clientOrServer, MemberDefinition p_attribute, ModelObject p_modelObject)
         throws InvalidRequestException
   {
      ByteArrayAttributeDefinition attribute;
      try
      {
         // An attribute of another kind raises ClassCastException, which is reported as
         // InvalidRequestException with the cast failure kept as its cause.
         attribute = (ByteArrayAttributeDefinition) p_attribute;
      } catch (ClassCastException exception)
      {
         throw new InvalidRequestException("Incorrect change request type sent for attribute", exception);
      }
      if (p_clientOrServer.isActingAsThinClient())
         attribute.doSetValue(p_modelObject, mValue);
      else
      {
         // Outside thin-client mode the caller must be the server, which this assertion checks.
         assert RamonaClientServerJavaProject.nick(!p_clientOrServer.isClient());
         attribute.setValue(p_modelObject, mValue);
      }
   }


}
