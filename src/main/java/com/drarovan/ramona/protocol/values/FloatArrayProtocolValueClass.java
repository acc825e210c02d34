/*
 * Registers float_array_protocol_value with the reflection layer, with a single float array
 * attribute named value. The get and init float array methods handle that attribute's id
 * themselves and pass any other id to the parent definition. One shared CLASS_DEFINITION instance
 * serves all objects.
 */
package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.FloatArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class FloatArrayProtocolValueClass<T extends FloatArrayProtocolValue> extends ProtocolValueClass<T>
{


   // Definition of the class named float_array_protocol_value
   public static final String CLASS_NAME = "float_array_protocol_value";
   public static final String FULL_CLASS_NAME = "ramona_protocol.float_array_protocol_value";
   public static final int CLASS_ID = 33;

   public static final FloatArrayProtocolValueClass<FloatArrayProtocolValue> CLASS_DEFINITION =
      new FloatArrayProtocolValueClass<FloatArrayProtocolValue>();


   private FloatArrayProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }



   protected FloatArrayProtocolValueClass(String name, int id)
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

      // Inherited members go in first, then this class's single value attribute.
      addMember(getValueAttributeDefinition(), members);

   }



   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }



   @Override
   public Class<? extends FloatArrayProtocolValue> getJavaClass()
   {
      return FloatArrayProtocolValue.class;
   }



   @Override
   protected FloatArrayProtocolValue allocate()
   {
      // The result has a null array until the init attribute method stores one; no
      // afterConstruction or invariant check runs here.
      return new FloatArrayProtocolValue();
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
   public static final int VALUE_ATTRIBUTE_ID = 33;
   /**
    * Built on the first getter call and reused after that; it names CLASS_DEFINITION as its owner.
    */
   private static FloatArrayAttributeDefinition VALUE_DEFINITION = null;

   public FloatArrayAttributeDefinition getValueAttributeDefinition()
   {
      if (VALUE_DEFINITION == null) {
         VALUE_DEFINITION =
            new FloatArrayAttributeDefinition(
               VALUE_ATTRIBUTE_NAME,
               VALUE_ATTRIBUTE_ID,
               CLASS_DEFINITION,
               264);
      }

      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
      return VALUE_DEFINITION;
   }



   @Override
   protected void initFloatArrayAttributeValue(
         final T object,
         final int attributeId,
         final float[] value
                                                )
   {
      assert RamonaProtocolModule.check(object != null);
      // Zero is rejected as an attribute id before dispatch.
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         case VALUE_ATTRIBUTE_ID:
            // Stores the array reference directly into the field, without copying.
            object.mValue = value;
            break;
         default:
            // Ids other than this class's value attribute go to the parent definition.
            super.initFloatArrayAttributeValue(object, attributeId, value);
         break;
      }

   }



   @Override
   public float[] getFloatArrayAttributeValue(
         final T object,
         final int attributeId
                                                )
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(attributeId != 0);

      switch (attributeId) {
         case VALUE_ATTRIBUTE_ID:
            // Returns the stored reference itself, so callers share the array with the object.
            return object.getValue();
         default:
            return super.getFloatArrayAttributeValue(object, attributeId);
      }

   }

}
