/*
 * Registers float_protocol_value with the reflection layer, with a single float attribute named
 * value. The float get and init methods handle that attribute's id, 38, and send other ids to the
 * parent definition. Objects made by allocate get their value only through the init attribute
 * call.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.FloatAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class FloatProtocolValueClass<T extends FloatProtocolValue> extends ProtocolValueClass<T>
{


   // Definition of the class named float_protocol_value
   public static final String CLASS_NAME = "float_protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.float_protocol_value";
   public static final int CLASS_ID = 40;

   public static final FloatProtocolValueClass<FloatProtocolValue> CLASS_DEFINITION =
      new FloatProtocolValueClass<FloatProtocolValue>();


   private FloatProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }



   protected FloatProtocolValueClass(String name, int id)
   {
      super(name, id);
   }



   @Override
   public void initParentClass()
   {
      setParentClass(ProtocolValueClass.CLASS_DEFINITION);
   }



   @Override
   protected void doAddMembers(List<MemberDefinition> members)
   {
      super.doAddMembers(members);

      // Parent members are listed first, then the value attribute.
      addMember(getValueAttributeDefinition(), members);

   }



   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }



   @Override
   public Class<? extends FloatProtocolValue> getJavaClass()
   {
      return FloatProtocolValue.class;
   }



   @Override
   protected FloatProtocolValue allocate()
   {
      // Bare instance holding 0.0f; no afterConstruction or invariant check runs on this path.
      return new FloatProtocolValue();
   }



   @Override
   public boolean isAbstract()
   {
      return false;
   }



   @Override
   public String getCategory()
   {
      return "values";
   }



// Members
   public static final String VALUE_ATTRIBUTE_NAME = "value";
   public static final int VALUE_ATTRIBUTE_ID = 38;
   /**
    * Built lazily on the first getter call and reused after that.
    */
   private static FloatAttributeDefinition VALUE_DEFINITION = null;

   public FloatAttributeDefinition getValueAttributeDefinition()
   {
      if (VALUE_DEFINITION == null) {
         VALUE_DEFINITION =
            new FloatAttributeDefinition(
               VALUE_ATTRIBUTE_NAME,
               VALUE_ATTRIBUTE_ID,
               CLASS_DEFINITION,
               null,
               264,
               null,
               null);
      }

      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }



   @Override
   protected void initFloatAttributeValue(
         final T object,
         final int attributeId,
         final float value
                                                )
   {
      assert RamonaProtocolModule.check(object != null);
      // Attribute id zero fails the check.
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         case VALUE_ATTRIBUTE_ID:
            // For example, attribute id 38 with 2.5f sets the field to 2.5f directly; any other id
            // goes to the parent.
            object.mValue = value;
            break;
         default:
            super.initFloatAttributeValue(object, attributeId, value);
         break;
      }

   }



   @Override
   public float getFloatAttributeValue(
         final T object,
         final int attributeId
                                                )
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         case VALUE_ATTRIBUTE_ID:
            // Reads through the getter, so the result matches getValue on the object.
            return object.getValue();
         default:
            return super.getFloatAttributeValue(object, attributeId);
      }

   }

}
