package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32ArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * This class defines the "values:int32_array_protocol_value" class at runtime.
 * 
 * @Ramona.Generated
 */
public class Int32ArrayProtocolValueClass<T extends Int32ArrayProtocolValue> extends ProtocolValueClass<T>
{
   /**
    * The name of the "values:int32_array_protocol_value" class.
    */
   public static final String CLASS_NAME = "int32_array_protocol_value";

   /**
    * The fully-qualified name of the "values:int32_array_protocol_value" class.
    */
   public static final String FULL_CLASS_NAME = "ramona_protocol.int32_array_protocol_value";

   /**
    * The ID of the "values:int32_array_protocol_value" class.
    */
   public static final int CLASS_ID = 25;

   /**
    * Provides access to the class definition of the "values:int32_array_protocol_value" class.
    */
   public static final Int32ArrayProtocolValueClass<Int32ArrayProtocolValue> CLASS_DEFINITION = new Int32ArrayProtocolValueClass<Int32ArrayProtocolValue>();

   //
   // Attribute: value
   //

   /**
    * The name of the "value" attribute.
    */
   public static final String VALUE_ATTRIBUTE_NAME = "value";

   /**
    * The ID of the "value" attribute.
    */
   public static final int VALUE_ATTRIBUTE_ID = 23;

   /**
    * The definition of the "value" attribute.
    */
   private static Int32ArrayAttributeDefinition VALUE_DEFINITION = null;

   /**
    * Initialize this instance.
    */
   private Int32ArrayProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Initialize this instance.
    * 
    * @param name The name for the class, without module prefix.
    * @param id The class ID.
    */
   protected Int32ArrayProtocolValueClass(final String name, final int id)
   {
      super(name, id);
   }

   @Override
   public void initParentClass()
   {
      this.setParentClass(ProtocolValueClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> target)
   {
      super.doAddMembers(target);

      this.addMember(this.getValueAttributeDefinition(), target);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();

   }

   @Override
   public Class<? extends Int32ArrayProtocolValue> getJavaClass()
   {
      return Int32ArrayProtocolValue.class;
   }

   @Override
   protected Int32ArrayProtocolValue allocate()
   {
      return new Int32ArrayProtocolValue();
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

   public Int32ArrayAttributeDefinition getValueAttributeDefinition()
   {

      if (VALUE_DEFINITION == null)
      {
         VALUE_DEFINITION = new Int32ArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID,
            CLASS_DEFINITION, 264);
      }

      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);

      return VALUE_DEFINITION;
   }

   @Override
   protected void initInt32ArrayAttributeValue(final T object, final int id, final int[] value)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(id != 0);

      switch (id)
      {
      case VALUE_ATTRIBUTE_ID:
         object.mValue = value;
         return;
      }

      super.initInt32ArrayAttributeValue(object, id, value);      
   }

   @Override
   public int[] getInt32ArrayAttributeValue(final T object, final int id)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(id != 0);

      switch (id)
      {
      case VALUE_ATTRIBUTE_ID:
         return object.getValue();
      }

      return super.getInt32ArrayAttributeValue(object, id);      
   }

}
