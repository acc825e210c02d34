/*
 * Reflection definition of the UUID value type, class ID 32, under ProtocolValueClass. It adds one
 * "value" attribute, also numbered 32. Reflective reads and writes of that ID go to the object's
 * mValue, and other IDs are passed to the parent definition.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.UUIDAttributeDefinition;

import java.util.List;

public class UUIDProtocolValueClass<T extends UUIDProtocolValue>
      extends ProtocolValueClass<T>
{
   public static final String CLASS_NAME = "UUID_protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.UUID_protocol_value";
   public static final int CLASS_ID = 32;

   public static final UUIDProtocolValueClass<UUIDProtocolValue> CLASS_DEFINITION = new UUIDProtocolValueClass<>();
   
   public static final String VALUE_ATTRIBUTE_NAME = "value";
   public static final int VALUE_ATTRIBUTE_ID = 32;
   
   protected UUIDProtocolValueClass(String className, int classID)
   {
      super(className, classID);
   }

   private UUIDProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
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
      // Parent members first, then the value attribute.
      addMember(getValueAttributeDefinition(), members);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends UUIDProtocolValue> getJavaClass()
   {
      return UUIDProtocolValue.class;
   }

   @Override
   protected UUIDProtocolValue allocate()
   {
      // Constructor only, so the value stays null and afterConstruction is not run here.
      return new UUIDProtocolValue();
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

   private static UUIDAttributeDefinition VALUE_DEFINITION = null;
   public UUIDAttributeDefinition getValueAttributeDefinition()
   {
      // Built lazily once and then reused through the static field. It is tied to
      // CLASS_DEFINITION, not to the instance this method is called on.
      if (VALUE_DEFINITION == null)
         VALUE_DEFINITION = new UUIDAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264);
      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }

   @Override
   protected void initUUIDAttributeValue(T object, int attributeID, java.util.UUID value)
   {
      assert RamonaProtocolModule.check(object != null);
      // ID 0 is not a valid attribute ID and fails the assertion.
      assert RamonaProtocolModule.check(attributeID != 0);
      // Example: ID 32 sets mValue to value directly, while an ID of 41 would go to the parent
      // definition instead.
      switch (attributeID)
      {
         case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            break;
         default:
            super.initUUIDAttributeValue(object, attributeID, value);
            break;
      }
   }

   @Override
   public java.util.UUID getUUIDAttributeValue(T object, int attributeID)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeID != 0);
      switch (attributeID)
      {
         case VALUE_ATTRIBUTE_ID:
            // Returns the stored UUID via getValue, or null if none was set.
            return object.getValue();
         default:
            return super.getUUIDAttributeValue(object, attributeID);
      }
   }
}
