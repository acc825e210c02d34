/*
 * Describes the object change request type to the reflection layer: its name, class id, category,
 * parent definition and the one Int32 attribute it adds, object_id. CLASS_DEFINITION is the shared
 * instance. doAddMembers registers the attribute after the parent's members. The init and get
 * methods route attribute access by numeric id, handle object_id here and pass every other id up
 * to RequestClass.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Generated reflection definition of ObjectChangeRequest.
 */
public class ObjectChangeRequestClass<T extends ObjectChangeRequest> extends RequestClass<T> {
   protected ObjectChangeRequestClass(final String shortName, final int typeId) {
      super(shortName, typeId);
   }
   
   /**
    * Links this definition to the RequestClass definition, whose members doAddMembers adds first.
    */
   public void initParentClass() {
      setParentClass(RequestClass.CLASS_DEFINITION);
   }
   
   protected void doAddMembers(final List<MemberDefinition> definitions) {
      super.doAddMembers(definitions);
      addMember(getObjectIdAttributeDefinition(), definitions);
   }
   
   @Override
   public void addInvariants() {
      super.addInvariants();
   }
   
   public Class<? extends ObjectChangeRequest> getJavaClass() {
      return ObjectChangeRequest.class;
   }
   
   public String getCategory() {
      return "requests";
   }
   
   public static final String CLASS_NAME = "object_change_request";
   public static final String FULL_CLASS_NAME = "ramona_protocol.object_change_request";
   public static final int CLASS_ID = 0x65;
   
   public static final ObjectChangeRequestClass<ObjectChangeRequest> CLASS_DEFINITION =
      new ObjectChangeRequestClass<ObjectChangeRequest>();
   
   private ObjectChangeRequestClass() {
      super(CLASS_NAME, CLASS_ID);
   }
   
   public static final String OBJECT_ID_ATTRIBUTE_NAME = "object_id";
   public static final int OBJECT_ID_ATTRIBUTE_ID = 0x1d;
   /**
    * Built on first use by the getter below and then shared by every definition instance, since
    * the field is static.
    */
   private static Int32AttributeDefinition OBJECT_ID_DEFINITION = null;
   
   public Int32AttributeDefinition getObjectIdAttributeDefinition() {
      if (OBJECT_ID_DEFINITION == null) {
         OBJECT_ID_DEFINITION =
             new Int32AttributeDefinition(
               OBJECT_ID_ATTRIBUTE_NAME,
               OBJECT_ID_ATTRIBUTE_ID,
               CLASS_DEFINITION,
               null,
               264,
               Integer.MIN_VALUE,
               Integer.MAX_VALUE);
      }
   
      assert RamonaProtocolModule.check((OBJECT_ID_DEFINITION != null));
   
   return OBJECT_ID_DEFINITION;
   }
   
   /**
    * Writes the field directly instead of going through a setter. For example, attributeId 0x1d
    * stores value in mObjectId, and any other nonzero id is passed to RequestClass.
    */
   protected void initInt32AttributeValue(final T item, final int attributeId, final int value) {
      assert RamonaProtocolModule.check((item != null));
      assert RamonaProtocolModule.check((attributeId != 0));
   
      switch (attributeId) {
         case OBJECT_ID_ATTRIBUTE_ID:
         item.mObjectId = value;
         break;
         default: super.initInt32AttributeValue(item, attributeId, value);
      }
   }
   
   public int getInt32AttributeValue(final T item, final int attributeId) {
      assert RamonaProtocolModule.check((item != null));
      assert RamonaProtocolModule.check((attributeId != 0));
   
   // The compiler requires case labels to differ, so the core object id and this class's object_id
   // are distinct ids: the first returns the managed object id, the second the request's own
   // object_id.
   switch (attributeId) {
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
      return item.getManagedObjectID();
      case OBJECT_ID_ATTRIBUTE_ID:
      return item.getObjectId();
      default: return super.getInt32AttributeValue(item, attributeId);
      }
   }
}
