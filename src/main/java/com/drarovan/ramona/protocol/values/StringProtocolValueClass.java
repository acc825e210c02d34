/*
 * Reflection definition of the string value type, class ID 44, under ProtocolValueClass. It adds
 * one "value" attribute with ID 41 and maps reflective access to that ID onto mValue, while other
 * IDs fall through to the parent. allocate makes an instance with the constructor alone, so its
 * value keeps the empty-string default until an attribute is set.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class StringProtocolValueClass<T extends StringProtocolValue>
      extends ProtocolValueClass<T>
{
   public static final String CLASS_NAME = "string_protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.string_protocol_value";
   public static final int CLASS_ID = 44;

   public static final StringProtocolValueClass<StringProtocolValue> CLASS_DEFINITION = new StringProtocolValueClass<>();
   
   public static final String VALUE_ATTRIBUTE_NAME = "value";
   public static final int VALUE_ATTRIBUTE_ID = 41;
   
   protected StringProtocolValueClass(String className, int classID)
   {
      super(className, classID);
   }

   private StringProtocolValueClass()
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
      // Parent members are added before the value attribute.
      addMember(getValueAttributeDefinition(), members);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends StringProtocolValue> getJavaClass()
   {
      return StringProtocolValue.class;
   }

   @Override
   protected StringProtocolValue allocate()
   {
      // Unlike StringProtocolValue.create, this skips init, afterConstruction and the invariant
      // assertion.
      return new StringProtocolValue();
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

   private static StringAttributeDefinition VALUE_DEFINITION = null;
   public StringAttributeDefinition getValueAttributeDefinition()
   {
      // Created on the first call and kept in a static field, so later calls and all instances
      // share one definition.
      if (VALUE_DEFINITION == null)
         VALUE_DEFINITION = new StringAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264);
      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }

   @Override
   protected void initStringAttributeValue(T object, int attributeID, String value)
   {
      assert RamonaProtocolModule.check(object != null);
      // Attribute ID 0 fails the assertion.
      assert RamonaProtocolModule.check(attributeID != 0);
      // Example: ID 41 stores value in mValue, null included, while an ID such as 80 is passed to
      // the parent definition.
      switch (attributeID)
      {
         case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            break;
         default:
            super.initStringAttributeValue(object, attributeID, value);
            break;
      }
   }

   @Override
   public String getStringAttributeValue(T object, int attributeID)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeID != 0);
      switch (attributeID)
      {
         // Reads go through getValue, which returns the stored string.
         case VALUE_ATTRIBUTE_ID:
            return object.getValue();
         default:
            return super.getStringAttributeValue(object, attributeID);
      }
   }
}
