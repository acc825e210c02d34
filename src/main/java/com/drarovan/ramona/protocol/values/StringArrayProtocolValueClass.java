/*
 * Reflection definition of the string-array value type, class ID 97, under ProtocolValueClass. It
 * registers a single "value" attribute with ID 80. Reflective reads and writes of that ID go to
 * the object's mValue field, and every other ID is passed up to the parent definition. allocate
 * builds an instance with the constructor only, while create on the value class also runs
 * afterConstruction.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringArrayAttributeDefinition;

import java.util.List;

public class StringArrayProtocolValueClass<T extends StringArrayProtocolValue>
      extends ProtocolValueClass<T>
{
   public static final String CLASS_NAME = "string_array_protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.string_array_protocol_value";
   public static final int CLASS_ID = 97;

   public static final StringArrayProtocolValueClass<StringArrayProtocolValue> CLASS_DEFINITION = new StringArrayProtocolValueClass<>();
   
   public static final String VALUE_ATTRIBUTE_NAME = "value";
   public static final int VALUE_ATTRIBUTE_ID = 80;
   
   protected StringArrayProtocolValueClass(String className, int classID)
   {
      super(className, classID);
   }

   private StringArrayProtocolValueClass()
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
      // The parent's members are added first, then the value attribute.
      addMember(getValueAttributeDefinition(), members);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends StringArrayProtocolValue> getJavaClass()
   {
      return StringArrayProtocolValue.class;
   }

   @Override
   protected StringArrayProtocolValue allocate()
   {
      return new StringArrayProtocolValue();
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

   private static StringArrayAttributeDefinition VALUE_DEFINITION = null;
   public StringArrayAttributeDefinition getValueAttributeDefinition()
   {
      // Built lazily on the first call and reused afterwards. The field is static, so all
      // instances of this definition share one attribute definition, and it is tied to
      // CLASS_DEFINITION.
      if (VALUE_DEFINITION == null)
         VALUE_DEFINITION = new StringArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }

   @Override
   protected void initStringArrayAttributeValue(T object, int attributeID, String[] value)
   {
      assert RamonaProtocolModule.check(object != null);
      // ID 0 fails the assertion, so callers must pass a real attribute ID.
      assert RamonaProtocolModule.check(attributeID != 0);
      // Example: ID 80 writes value straight into mValue without copying it, while any other
      // nonzero ID, such as 41, goes to the parent definition.
      switch (attributeID)
      {
         case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            break;
         default:
            super.initStringArrayAttributeValue(object, attributeID, value);
            break;
      }
   }

   @Override
   public String[] getStringArrayAttributeValue(T object, int attributeID)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeID != 0);
      switch (attributeID)
      {
         // Reads through getValue, which returns the stored array reference.
         case VALUE_ATTRIBUTE_ID:
            return object.getValue();
         default:
            return super.getStringArrayAttributeValue(object, attributeID);
      }
   }
}
