/*
 * Reflection definition for ByteArrayValueChangeRequest, exposed as the singleton CLASS_DEFINITION
 * with class id 55 and AttributeValueChangeRequestClass as parent. It allocates concrete instances
 * and adds one byte-array member, value, after the inherited members. Attribute writes and reads
 * keyed by id 50 go straight to the instance's mValue field or getValue, and other ids are handed
 * to the parent definition. The value definition is created lazily and cached in a static field.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T is bounded by ByteArrayValueChangeRequest so the switches can reach mValue and getValue on any
 * instance they are given.
 */
public class ByteArrayValueChangeRequestClass<T extends ByteArrayValueChangeRequest>
             extends AttributeValueChangeRequestClass<T>
          {
         // RequestClass

      public static final String CLASS_NAME = "byte_array_value_change_request";
      public static final String FULL_CLASS_NAME = "ramona_protocol.byte_array_value_change_request";
      public static final int CLASS_ID = 55;
      public static final ByteArrayValueChangeRequestClass<ByteArrayValueChangeRequest> CLASS_DEFINITION =
                     new ByteArrayValueChangeRequestClass<>();

      /**
       * Used only for CLASS_DEFINITION; the protected constructor below serves subclass
       * definitions with their own name and id.
       */
      private ByteArrayValueChangeRequestClass()
      {
         super(CLASS_NAME, CLASS_ID);
      }

      protected ByteArrayValueChangeRequestClass(String name, int id)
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
         // No invariants are added beyond the inherited ones.
         super.addInvariants();
      }
      
      @Override
      public Class<? extends ByteArrayValueChangeRequest> getJavaClass()
         {
         return ByteArrayValueChangeRequest.class;
      }

      @Override
      protected ByteArrayValueChangeRequest allocate()
         {
         // Returns an instance whose value is still null; values are assigned afterwards, for
         // example through initByteArrayAttributeValue.
         return new ByteArrayValueChangeRequest();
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

      
      // ByteArrayValueChangeRequestClass

      public static final String VALUE_ATTRIBUTE_NAME = "value";
      public static final int VALUE_ATTRIBUTE_ID = 50;
      private static ByteArrayAttributeDefinition VALUE_DEFINITION = null;

      public ByteArrayAttributeDefinition getValueAttributeDefinition()
      {
         // Built on the first call, with CLASS_DEFINITION as its owner; every later call returns
         // the same object.
         if (VALUE_DEFINITION == null)
            VALUE_DEFINITION = new ByteArrayAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, ByteArrayValueChangeRequestClass.CLASS_DEFINITION,
                       264);
         assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
         return VALUE_DEFINITION;
      }


      @Override
      protected void initByteArrayAttributeValue(T instance, int id, byte[] value)
      {
         assert RamonaProtocolModule.check(instance != null);
         assert RamonaProtocolModule.check(id != 0);
         switch (id)
         {
            case VALUE_ATTRIBUTE_ID :
               // Stores the array reference directly, without passing through any setter.
               instance.mValue = value;
               break;
            default :
               super.initByteArrayAttributeValue(instance, id, value);
               break;
         }
      }

      @Override
      public byte[] getByteArrayAttributeValue(T instance, int id)
      {
         assert RamonaProtocolModule.check(instance != null);
         assert RamonaProtocolModule.check(id != 0);
         // Mirrors initByteArrayAttributeValue: id 50 returns getValue(), and any other non-zero
         // id is answered by AttributeValueChangeRequestClass.
         switch (id)
         {
            case VALUE_ATTRIBUTE_ID :
               return instance
                     .getValue();
            default :
               return super.getByteArrayAttributeValue(instance, id);
         }
      }

}
