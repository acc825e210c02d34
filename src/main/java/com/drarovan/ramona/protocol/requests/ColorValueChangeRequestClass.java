/*
 * Reflection definition for ColorValueChangeRequest, exposed as the singleton CLASS_DEFINITION
 * with class id 110 under AttributeValueChangeRequestClass. It creates concrete instances and
 * contributes one Color member, value, after the inherited members. Typed access by attribute id
 * routes id 86 to the instance's mValue field or getValue and sends other ids to the parent
 * definition. The value attribute definition is constructed on first use and then cached
 * statically.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ColorAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T is limited to ColorValueChangeRequest and its subtypes, which is what lets the switches touch
 * mValue and getValue.
 */
public class ColorValueChangeRequestClass<T extends ColorValueChangeRequest>
             extends AttributeValueChangeRequestClass<T>
          {
         // RequestClass

      public static final String CLASS_NAME = "color_value_change_request";
      public static final String FULL_CLASS_NAME = "ramona_protocol.color_value_change_request";
      public static final int CLASS_ID = 110;
      public static final ColorValueChangeRequestClass<ColorValueChangeRequest> CLASS_DEFINITION =
                     new ColorValueChangeRequestClass<>();

      /**
       * Only CLASS_DEFINITION is built with this constructor; subclass definitions use the
       * protected one with their own name and id.
       */
      private ColorValueChangeRequestClass()
      {
         super(CLASS_NAME, CLASS_ID);
      }

      protected ColorValueChangeRequestClass(String name, int id)
      {
         super(name, id);
      }

      @Override
      public void initParentClass()
      {
         setParentClass(AttributeValueChangeRequestClass.CLASS_DEFINITION);
      }

      
      @Override
      protected void doAddMembers(List<MemberDefinition> result)
         {
         super.doAddMembers(result);
         addMember(getValueAttributeDefinition(), result);
      }

      @Override
      public void addInvariants()
         {
         super.addInvariants();
      }
      
      @Override
      public Class<? extends ColorValueChangeRequest> getJavaClass()
         {
         return ColorValueChangeRequest.class;
      }

      @Override
      protected ColorValueChangeRequest allocate()
         {
         // The new instance holds the TRANSPARENT default until a color is assigned, for example
         // through initColorAttributeValue.
         return new ColorValueChangeRequest();
      }

      @Override
      public boolean isAbstract()
         {
         return false;
      }

      @Override
      public String getCategory()
      {
         return "requests";
      }

      
      // ColorValueChangeRequestClass

      public static final String VALUE_ATTRIBUTE_NAME = "value";
      /**
       * Key compared in the switches below; it is distinct from CLASS_ID 110.
       */
      public static final int VALUE_ATTRIBUTE_ID = 86;
      private static ColorAttributeDefinition VALUE_DEFINITION = null;

      public ColorAttributeDefinition getValueAttributeDefinition()
      {
         // The first call creates the definition with CLASS_DEFINITION as owner; every later call
         // returns that cached instance.
         if (VALUE_DEFINITION == null)
            VALUE_DEFINITION = new ColorAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, ColorValueChangeRequestClass.CLASS_DEFINITION,
                       null, 264);
         assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
         return VALUE_DEFINITION;
      }


      @Override
      protected void initColorAttributeValue(T instance, int id, Color value)
      {
         assert RamonaProtocolModule.check(instance != null);
         assert RamonaProtocolModule.check(id != 0);
         // Example: id 86 writes value into mValue directly, id 0 trips the assertion, and any
         // other id is passed up to AttributeValueChangeRequestClass.
         switch (id)
         {
            case VALUE_ATTRIBUTE_ID :
               instance.mValue = value;
               break;
            default :
               super.initColorAttributeValue(instance, id, value);
               break;
         }
      }

      /**
       * Same dispatch as initColorAttributeValue: value reads getValue(), and any other id is
       * passed to the parent.
       */
      @Override
      public Color getColorAttributeValue(T instance, int id)
      {
         assert RamonaProtocolModule.check(instance != null);
         assert RamonaProtocolModule.check(id != 0);
         switch (id)
         {
            case VALUE_ATTRIBUTE_ID :
               return instance
                     .getValue();
            default :
               return super.getColorAttributeValue(instance, id);
         }
      }

}
