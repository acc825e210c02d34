/*
 * Reflection definition for from-JSON pointer requests. It extends the generic pointer request
 * definition with one string member, object_data, and lets the reflection layer allocate, read and
 * write instances. doAddMembers appends that member after the inherited ones. The string init and
 * get switches route its id to mObjectData and pass every other id to the parent. isAbstract
 * returns false, and allocate returns a bare request for reflection to fill.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class SetPointerValueFromJSONDataChangeRequestClass<T extends SetPointerValueFromJSONDataChangeRequest> extends SetPointerValueChangeRequestClass<T>
{
   protected SetPointerValueFromJSONDataChangeRequestClass(final String pClassName, final int pClassId)
   {
      super(pClassName, pClassId);
   }

   /**
    * Only CLASS_DEFINITION uses this constructor; CLASS_NAME and CLASS_ID are compile-time
    * constants, so they hold their values here despite being declared after it.
    */
   private SetPointerValueFromJSONDataChangeRequestClass()
   {
      super(CLASS_NAME, CLASS_ID);
   }

   @Override
   public void initParentClass()
   {
      setParentClass(SetPointerValueChangeRequestClass.CLASS_DEFINITION);
   }

   @Override
   protected void doAddMembers(final List<MemberDefinition> pMemberDefinitions)
   {
      super.doAddMembers(pMemberDefinitions);
      // Added after the parent's members, so object_data comes last in the list.
      addMember(getObjectDataAttributeDefinition(), pMemberDefinitions);
   }

   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }

   @Override
   public Class<? extends SetPointerValueFromJSONDataChangeRequest> getJavaClass()
   {
      return SetPointerValueFromJSONDataChangeRequest.class;
   }

   @Override
   protected SetPointerValueFromJSONDataChangeRequest allocate()
   {
      // Skips create and afterConstruction, so mObjectData stays the empty string until
      // initStringAttributeValue sets it.
      return new SetPointerValueFromJSONDataChangeRequest();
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

   public StringAttributeDefinition getObjectDataAttributeDefinition()
   {
      // Built on the first call and cached in a static field, so every caller shares one
      // definition owned by CLASS_DEFINITION.
      if (OBJECT_DATA_DEFINITION == null)
         OBJECT_DATA_DEFINITION = new StringAttributeDefinition(OBJECT_DATA_ATTRIBUTE_NAME, OBJECT_DATA_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0,
            Integer.MAX_VALUE, 264);

      assert RamonaProtocolModule.check(OBJECT_DATA_DEFINITION != null);
      return OBJECT_DATA_DEFINITION;
   }

   @Override
   protected void initStringAttributeValue(T pSetPointerValueFromJSONDataChangeRequest, int pAttributeId, String pValue)
   {
      assert RamonaProtocolModule.check(pSetPointerValueFromJSONDataChangeRequest != null);
      assert RamonaProtocolModule.check(pAttributeId != 0);

      switch (pAttributeId)
      {
         case OBJECT_DATA_ATTRIBUTE_ID:
            // Sets the field directly so reflection can fill an allocated request; a null value is
            // stored as is, replacing the empty default.
            pSetPointerValueFromJSONDataChangeRequest.mObjectData = pValue;
            break;
         // Every other id goes to the parent definition.
         default:
            super.initStringAttributeValue(pSetPointerValueFromJSONDataChangeRequest, pAttributeId, pValue);
      }
   }

   @Override
   public String getStringAttributeValue(T pSetPointerValueFromJSONDataChangeRequest, int pAttributeId)
   {
      assert RamonaProtocolModule.check(pSetPointerValueFromJSONDataChangeRequest != null);
      assert RamonaProtocolModule.check(pAttributeId != 0);

      switch (pAttributeId)
      {
         case OBJECT_DATA_ATTRIBUTE_ID:
            // Returns the stored text, which is still the empty string on a request made by
            // allocate and not yet filled.
            return pSetPointerValueFromJSONDataChangeRequest.getObjectData();
         default:
            return super.getStringAttributeValue(pSetPointerValueFromJSONDataChangeRequest, pAttributeId);
      }
   }

   public static final SetPointerValueFromJSONDataChangeRequestClass<SetPointerValueFromJSONDataChangeRequest> CLASS_DEFINITION = new SetPointerValueFromJSONDataChangeRequestClass<>();
   public static final String CLASS_NAME = "set_pointer_value_from_JSON_data_change_request";
   public static final int CLASS_ID = 106;
   public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_from_JSON_data_change_request";
   public static final String OBJECT_DATA_ATTRIBUTE_NAME = "object_data";
   public static final int OBJECT_DATA_ATTRIBUTE_ID = 55;
   /**
    * Null until getObjectDataAttributeDefinition first runs.
    */
   private static StringAttributeDefinition OBJECT_DATA_DEFINITION = null;
}
