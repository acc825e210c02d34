/*
 * Concrete request that carries a Color and writes it into one attribute of a model object. create
 * initializes the inherited object and property ids, then the color, then calls afterConstruction
 * and checks invariants under assertions. updateValue accepts only a color attribute definition
 * and applies the value with doSetValue in thin-client mode or setValue on the server.
 * getValueAsExpression gives no expression for a color and returns null.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.color.Color;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * The sole purpose of an AttributeValueChangeRequest is to modify the value of an attribute.
 *
 */
public class ColorValueChangeRequest extends ColorValueChangeRequestBase implements
         IColorValueChangeRequest
{
   public static ColorValueChangeRequest create(
            int p_objectId,
            int p_propertyId,
            Color p_value )
   {
      ColorValueChangeRequest result = new ColorValueChangeRequest();
      result.initColorValueChangeRequest(p_objectId, p_propertyId, p_value);
      result.afterConstruction();
      assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
      return result;
   }

   protected ColorValueChangeRequest()
   {
   }

   protected final void initColorValueChangeRequest(
            int p_objectId,
            int p_propertyId,
            Color p_value )
   {
      super.initAttributeValueChangeRequest(p_objectId, p_propertyId);
      initColorValueChangeRequestProperties(p_value);
   }


   @Override
   protected Expression getValueAsExpression(ClientOrServer clientOrServer, Property<?> property)
   {
      return null;
   }

   @Override
   protected void updateValue( ClientOrServer p_clientOrServer, MemberDefinition p_attribute, ModelObject p_modelObject)
         throws InvalidRequestException
   {
      ColorAttributeDefinition attribute;
      try
      {
         // Any other attribute kind fails the cast and is reported as InvalidRequestException,
         // keeping the ClassCastException as cause.
         attribute = (ColorAttributeDefinition) p_attribute;
      } catch (ClassCastException ex)
      {
         throw new InvalidRequestException("Incorrect change request type sent for attribute", ex);
      }
      // A thin client applies the change with doSetValue; any other caller is asserted to be the
      // server and uses setValue.
      if (p_clientOrServer.isActingAsThinClient())
         attribute.doSetValue(p_modelObject, mValue);
      else
      {
         assert RamonaClientServerJavaProject.nick(!p_clientOrServer.isClient());
         attribute.setValue(p_modelObject, mValue);
      }
   }


}
