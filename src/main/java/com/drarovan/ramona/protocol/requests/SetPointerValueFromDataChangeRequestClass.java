/*
 * Reflection definition for from-data pointer requests. It extends the generic pointer request
 * definition with one byte-array member, object_data, and lets the reflection layer allocate, read
 * and write instances. doAddMembers appends that member after the inherited ones. The init and get
 * switches route its id to mObjectData and pass every other id up to the parent definition.
 * isAbstract returns false, and allocate returns a bare request for reflection to fill.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SetPointerValueFromDataChangeRequestClass<T extends SetPointerValueFromDataChangeRequest> extends SetPointerValueChangeRequestClass<T>
{
   protected SetPointerValueFromDataChangeRequestClass(final String pClassName, final int pClassId)
   {
      super(pClassName, pClassId);
   }
   
   /**
    * Only CLASS_DEFINITION uses this constructor; CLASS_NAME and CLASS_ID are compile-time
    * constants, so their values are ready here despite being declared after it.
    */
   private SetPointerValueFromDataChangeRequestClass()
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
      // Appended after the parent's members, so object_data comes after every inherited member in
      // the list.
      addMember(getObjectDataAttributeDefinition(), pMemberDefinitions);
   }
   
   @Override
   public void addInvariants()
   {
      super.addInvariants();
   }
   
   @Override
   public Class<? extends SetPointerValueFromDataChangeRequest> getJavaClass()
   {
      return SetPointerValueFromDataChangeRequest.class;
   }
   
   @Override
   protected SetPointerValueFromDataChangeRequest allocate()
   {
      // Skips create and afterConstruction, so the request has no ids or payload until its
      // attributes are initialised through this definition.
      return new SetPointerValueFromDataChangeRequest();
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
   
   public ByteArrayAttributeDefinition getObjectDataAttributeDefinition()
   {
      // Built on the first call and cached in a static field, so every caller shares one
      // definition owned by CLASS_DEFINITION.
      if (OBJECT_DATA_DEFINITION == null)
         OBJECT_DATA_DEFINITION = new ByteArrayAttributeDefinition(OBJECT_DATA_ATTRIBUTE_NAME, OBJECT_DATA_ATTRIBUTE_ID, CLASS_DEFINITION,
            264);
      
      assert RamonaProtocolModule.check(OBJECT_DATA_DEFINITION != null);
      return OBJECT_DATA_DEFINITION;
   }
   
   @Override
   protected void initByteArrayAttributeValue(T pSetPointerValueFromDataChangeRequest, int pAttributeId, byte[] pValue)
   {
      assert RamonaProtocolModule.check(pSetPointerValueFromDataChangeRequest != null);
      assert RamonaProtocolModule.check(pAttributeId != 0);
      
      switch (pAttributeId)
      {
         // Writes the field directly, without going through any init method, so reflection can
         // fill a request made by allocate; a null value is stored as is.
         case OBJECT_DATA_ATTRIBUTE_ID:
            pSetPointerValueFromDataChangeRequest.mObjectData = pValue;
            break;
         // Any other id is left to the parent definition.
         default:
            super.initByteArrayAttributeValue(pSetPointerValueFromDataChangeRequest, pAttributeId, pValue);
      }
   }
   
   @Override
   public byte[] getByteArrayAttributeValue(T pSetPointerValueFromDataChangeRequest, int pAttributeId)
   {
      assert RamonaProtocolModule.check(pSetPointerValueFromDataChangeRequest != null);
      assert RamonaProtocolModule.check(pAttributeId != 0);
      
      switch (pAttributeId)
      {
         case OBJECT_DATA_ATTRIBUTE_ID:
            // Reads through getObjectData, so it returns the stored array itself, or null when
            // none was set.
            return pSetPointerValueFromDataChangeRequest.getObjectData();
         default:
            return super.getByteArrayAttributeValue(pSetPointerValueFromDataChangeRequest, pAttributeId);
      }
   }
   
   public static final SetPointerValueFromDataChangeRequestClass<SetPointerValueFromDataChangeRequest> CLASS_DEFINITION = new SetPointerValueFromDataChangeRequestClass<>();
   public static final String CLASS_NAME = "set_pointer_value_from_data_change_request";
   public static final int CLASS_ID = 62;
   public static final String FULL_CLASS_NAME = "ramona_protocol.set_pointer_value_from_data_change_request";
   public static final String OBJECT_DATA_ATTRIBUTE_NAME = "object_data";
   public static final int OBJECT_DATA_ATTRIBUTE_ID = 55;
   /**
    * Null until getObjectDataAttributeDefinition first runs.
    */
   private static ByteArrayAttributeDefinition OBJECT_DATA_DEFINITION = null;
}
