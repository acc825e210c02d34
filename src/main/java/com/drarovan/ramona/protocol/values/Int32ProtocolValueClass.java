package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * This class defines the "values:int32_protocol_value" class at runtime.
 * 
 * @Ramona.Generated
 */
public class Int32ProtocolValueClass<T extends Int32ProtocolValue> extends ProtocolValueClass<T>
{
   /**
    * The name of the "values:int32_protocol_value" class.
    */
   public static final String CLASS_NAME = "int32_protocol_value";

   /**
    * The fully-qualified name of the "values:int32_protocol_value" class.
    */
   public static final String FULL_CLASS_NAME = "ramona_protocol.int32_protocol_value";

   /**
    * The ID of the "values:int32_protocol_value" class.
    */
   public static final int CLASS_ID = 88;

   /**
    * Provides access to the class definition of the "values:int32_protocol_value" class.
    */
   public static final Int32ProtocolValueClass<Int32ProtocolValue> CLASS_DEFINITION = new Int32ProtocolValueClass<Int32ProtocolValue>();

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
   public static final int VALUE_ATTRIBUTE_ID = 75;

   /**
    * The definition of the "value" attribute.
    */
   private static Int32AttributeDefinition VALUE_DEFINITION = null;

   /**
    * Initialize this instance.
    */
   private Int32ProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Initialize this instance.
    * 
    * @param name The name for the class, without module prefix.
    * @param id The class ID.
    */
   protected Int32ProtocolValueClass(final String name, final int id)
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
   public Class<? extends Int32ProtocolValue> getJavaClass()
   {
      return Int32ProtocolValue.class;
   }

   @Override
   protected Int32ProtocolValue allocate()
   {
      return new Int32ProtocolValue();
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

   public Int32AttributeDefinition getValueAttributeDefinition()
   {

      if (VALUE_DEFINITION == null)
      {
         VALUE_DEFINITION = new Int32AttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION,
            null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);

      }

      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);

      return VALUE_DEFINITION;
   }

   @Override
   protected void initInt32AttributeValue(final T object, final int id, final int value)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(id != 0);

      switch (id)
      {
         case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            return;
      }

      super.initInt32AttributeValue(object, id, value);
   }

   @Override
   public int getInt32AttributeValue(final T object, final int id)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(id != 0);

      switch (id)
      {
         case VALUE_ATTRIBUTE_ID:
            return object.getValue();

         // managed object ID attribute
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            return object.getManagedObjectID();
      }

      return super.getInt32AttributeValue(object, id);
   }

}
