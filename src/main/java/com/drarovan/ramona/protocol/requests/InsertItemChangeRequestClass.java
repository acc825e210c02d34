/*
 * Describes the insert-item change request to the reflection layer. It gives the request's names
 * and ids, registers the shared one-to-many descriptor as its parent, adds the insert_index
 * member, and reads and writes int attributes by numeric id. Those reads and writes are switches
 * on the attribute id, and any id without a case is handed to
 * OneToManyRelationshipChangeRequestClass. The insert_index definition is created once and shared,
 * including with the subclass descriptors whose doAddMembers calls reach this one through super.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class InsertItemChangeRequestClass<T extends InsertItemChangeRequest> extends OneToManyRelationshipChangeRequestClass<T> {
   public final static String CLASS_NAME = "insert_item_change_request";
   public final static String FULL_CLASS_NAME = "ramona_protocol.insert_item_change_request";
   public final static int CLASS_ID = 86;
   /**
    * The single shared descriptor, built through the private constructor. Subclass descriptors use
    * the protected constructor instead, passing their own name and id.
    */
   public final static InsertItemChangeRequestClass<InsertItemChangeRequest> CLASS_DEFINITION = new InsertItemChangeRequestClass<InsertItemChangeRequest>();
   
   public final static String INSERT_INDEX_ATTRIBUTE_NAME = "insert_index";
   /**
    * Must stay distinct from the object and relationship IDs, which share the switches below; a
    * duplicate case label would not compile.
    */
   public final static int INSERT_INDEX_ATTRIBUTE_ID = 73;
   
   
   /**
    * Set on the first call to getInsertIndexAttributeDefinition and reused afterwards. Because it
    * is static, the same definition object serves this class and the subclass descriptors that
    * call that getter.
    */
   private static Int32AttributeDefinition INSERT_INDEX_DEFINITION = null;
   
   protected InsertItemChangeRequestClass(String className, int classId) {
      super(className, classId);
   }
   
   private InsertItemChangeRequestClass() {
      this(CLASS_NAME, CLASS_ID);
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#initParentClass()
    */
   @Override
   public void initParentClass() {
      // Registers the parent's shared CLASS_DEFINITION rather than a new instance, so each
      // insert-request descriptor chains to the same one-to-many definition.
      setParentClass(OneToManyRelationshipChangeRequestClass.CLASS_DEFINITION);
      
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#doAddMembers(java.util.List)
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      // The parent's members are added first, so insert_index follows every inherited member in
      // the list.
      super.doAddMembers(members);
      addMember(getInsertIndexAttributeDefinition(), members);
   }
   
   /**
    * Adds no invariants of its own; only the inherited ones apply.
    */
   public void addInvariants() {
      super.addInvariants();
   }
   
   public Class<? extends InsertItemChangeRequest> getJavaClass() {
      return InsertItemChangeRequest.class;
   }

   
   @Override
   public String getCategory() {
      return "requests";
      
   }
   
   public Int32AttributeDefinition getInsertIndexAttributeDefinition() {
      if (INSERT_INDEX_DEFINITION == null) {
         // The owner passed is this class's CLASS_DEFINITION even when a subclass descriptor
         // triggers creation, because the unqualified name binds to this class's static field.
         INSERT_INDEX_DEFINITION = new Int32AttributeDefinition(INSERT_INDEX_ATTRIBUTE_NAME, INSERT_INDEX_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert RamonaProtocolModule.check(INSERT_INDEX_DEFINITION != null);
      return INSERT_INDEX_DEFINITION;
   }
   
   protected void initInt32AttributeValue(T modelObject, int attributeId, int value) {
      assert RamonaProtocolModule.check(modelObject != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      // Example: id 73 writes mInsertIndex. An id with no case here goes to
      // super.initInt32AttributeValue, so object_id_to_insert (36) works only because the with-id
      // subclass matches it in its own override before this method is reached.
      switch (attributeId) {
         case OBJECT_ID_ATTRIBUTE_ID:
            modelObject.mObjectId = value;
            break;
         case InsertItemChangeRequestClass.INSERT_INDEX_ATTRIBUTE_ID:
            modelObject.mInsertIndex = value;
            break;
         case RELATIONSHIP_ID_ATTRIBUTE_ID:
            modelObject.mRelationshipId = value;
            break;
         default:
            super.initInt32AttributeValue(modelObject, attributeId, value);
      }
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#getInt32AttributeValue(com.drarovan.ramona.core.ModelObject, int)
    */
   @Override
   public int getInt32AttributeValue(T modelObject, int attributeId) {
      assert RamonaProtocolModule.check(modelObject != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      int res = 0;
      switch (attributeId) {
         // The managed object ID is answered on read but has no case on write, so writes for it
         // reach the parent.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            res = modelObject.getManagedObjectID();
            break;
         case OBJECT_ID_ATTRIBUTE_ID:
            res = modelObject.getObjectId();
            break;
         case InsertItemChangeRequestClass.INSERT_INDEX_ATTRIBUTE_ID:
            res = modelObject.getInsertIndex();
            break;
         case RELATIONSHIP_ID_ATTRIBUTE_ID:
            res = modelObject.getRelationshipId();
            break;
         // Ids not matched above go to the parent; subclass overrides answer their own ids first
         // and call this method only for the rest.
         default:
            res = super.getInt32AttributeValue(modelObject, attributeId);
            break;
      }
      return res;
   }

}
