/*
 * Describes BoolValueChangeRequest to the reflection layer through the singleton CLASS_DEFINITION,
 * which names the type, gives its class id, links it under AttributeValueChangeRequestClass,
 * creates instances and registers one boolean member, value. Reads and writes of attribute values
 * by id go through switches. The value id maps to the instance's mValue field, and every other id
 * is passed up to the parent definition. The value attribute definition is built on first request
 * and cached in a static field.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * T lets a subclass definition, built through the protected constructor, reuse this dispatch for
 * its own subtype of BoolValueChangeRequest.
 */
public class BoolValueChangeRequestClass<T extends BoolValueChangeRequest>
             extends AttributeValueChangeRequestClass<T>
          {
         // RequestClass

      public static final String CLASS_NAME = "bool_value_change_request";
      public static final String FULL_CLASS_NAME = "ramona_protocol.bool_value_change_request";
      public static final int CLASS_ID = 35;
      /**
       * Built once during class initialization with the private constructor;
       * getValueAttributeDefinition passes this object as the owner of the value attribute.
       */
      public static final BoolValueChangeRequestClass<BoolValueChangeRequest> CLASS_DEFINITION =
                     new BoolValueChangeRequestClass<>();

      private BoolValueChangeRequestClass()
      {
         super(CLASS_NAME, CLASS_ID);
      }

      protected BoolValueChangeRequestClass(String name, int id)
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
         // Inherited members are added first, so value follows them in the result list.
         super.doAddMembers(result);
         addMember(getValueAttributeDefinition(), result);
      }

      @Override
      public void addInvariants()
         {
         super.addInvariants();
      }
      
      @Override
      public Class<? extends BoolValueChangeRequest> getJavaClass()
         {
         return BoolValueChangeRequest.class;
      }

      @Override
      protected BoolValueChangeRequest allocate()
         {
         return new BoolValueChangeRequest();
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

      
      // BoolValueChangeRequestClass

      public static final String VALUE_ATTRIBUTE_NAME = "value";
      /**
       * The key matched by both switches below; it is separate from CLASS_ID.
       */
      public static final int VALUE_ATTRIBUTE_ID = 34;
      private static BoolAttributeDefinition VALUE_DEFINITION = null;

      public BoolAttributeDefinition getValueAttributeDefinition()
      {
         // Only the first call builds the definition; every later call returns the same cached
         // object.
         if (VALUE_DEFINITION == null)
            VALUE_DEFINITION = new BoolAttributeDefinition(VALUE_ATTRIBUTE_NAME, VALUE_ATTRIBUTE_ID, BoolValueChangeRequestClass.CLASS_DEFINITION,
                       null, 264);
         assert RamonaProtocolModule.check(VALUE_DEFINITION != null);
         return VALUE_DEFINITION;
      }


      @Override
      protected void initBoolAttributeValue(T instance, int id, boolean value)
      {
         assert RamonaProtocolModule.check(instance != null);
         assert RamonaProtocolModule.check(id != 0);
         // For example, id 34 sets mValue, while any other non-zero id goes to
         // AttributeValueChangeRequestClass; id 0 is rejected by the assertion above.
         switch (id)
         {
            case VALUE_ATTRIBUTE_ID :
               instance.mValue = value;
               break;
            default :
               super.initBoolAttributeValue(instance, id, value);
               break;
         }
      }

      /**
       * Same dispatch as initBoolAttributeValue: value reads getValue(), and any other id is
       * passed to the parent.
       */
      @Override
      public boolean getBoolAttributeValue(T instance, int id)
      {
         assert RamonaProtocolModule.check(instance != null);
         assert RamonaProtocolModule.check(id != 0);
         switch (id)
         {
            case VALUE_ATTRIBUTE_ID :
               return instance
                     .getValue();
            default :
               return super.getBoolAttributeValue(instance, id);
         }
      }

}
