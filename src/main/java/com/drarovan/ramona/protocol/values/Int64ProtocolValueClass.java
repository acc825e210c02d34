package com.drarovan.ramona.protocol.values;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int64AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * This class defines the "values:int64_protocol_value" class at runtime.
 * 
 * @Ramona.Generated
 */
public class Int64ProtocolValueClass<T extends Int64ProtocolValue> extends ProtocolValueClass<T>
{
   /**
    * The name of the "values:int64_protocol_value" class.
    */
   public static final String CLASS_NAME = "int64_protocol_value";

   /**
    * The fully-qualified name of the "values:int64_protocol_value" class.
    */
   public static final String FULL_CLASS_NAME = "ramona_protocol.int64_protocol_value";

   /**
    * The ID of the "values:int64_protocol_value" class.
    */
   public static final int CLASS_ID = 48;

   /**
    * Provides access to the class definition of the "values:int64_protocol_value" class.
    */
   public static final Int64ProtocolValueClass<Int64ProtocolValue> CLASS_DEFINITION = new Int64ProtocolValueClass<Int64ProtocolValue>();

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
   public static final int VALUE_ATTRIBUTE_ID = 46;

   /**
    * The definition of the "value" attribute.
    */
   private static Int64AttributeDefinition VALUE_DEFINITION = null;

   /**
    * Initialize this instance.
    */
   private Int64ProtocolValueClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   /**
    * Initialize this instance.
    * 
    * @param name The name for the class, without module prefix.
    * @param id The class ID.
    */
   protected Int64ProtocolValueClass(final String name, final int id)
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
   public Class<? extends Int64ProtocolValue> getJavaClass()
   {
      return Int64ProtocolValue.class;
   }

   @Override
   protected Int64ProtocolValue allocate()
   {
      return new Int64ProtocolValue();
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

   public Int64AttributeDefinition getValueAttributeDefinition()
   {

      if (VALUE_DEFINITION == null)
      {
         VALUE_DEFINITION = new Int64AttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, CLASS_DEFINITION,
            null, 264, Long.MIN_VALUE, Long.MAX_VALUE);

      }

      assert RamonaProtocolModule.check(VALUE_DEFINITION != null);

      return VALUE_DEFINITION;
   }

   @Override
   protected void initInt64AttributeValue(final T object, final int id, final long value)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(id != 0);

      switch (id)
      {
         case VALUE_ATTRIBUTE_ID:
            object.mValue = value;
            return;
      }

      super.initInt64AttributeValue(object, id, value);
   }

   @Override
   public long getInt64AttributeValue(final T object, final int id)
   {
      assert RamonaProtocolModule.check(object != null);
      assert RamonaProtocolModule.check(id != 0);

      switch (id)
      {
         case VALUE_ATTRIBUTE_ID:
            return object.getValue();
      }

      return super.getInt64AttributeValue(object, id);
   }

}
