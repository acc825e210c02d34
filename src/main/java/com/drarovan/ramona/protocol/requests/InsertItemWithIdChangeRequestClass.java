/*
 * Reflection descriptor for the insert-by-id request. It chains to InsertItemChangeRequestClass,
 * adds the int32 member object_id_to_insert, reports itself as not abstract, and allocates
 * concrete requests. Its int32 read and write overrides repeat the parent's cases for the object
 * id, insert index and relationship id and add object_id_to_insert, so for those ids the parent's
 * switch is not reached. Only ids that none of these cases match go to super.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class InsertItemWithIdChangeRequestClass<T extends InsertItemWithIdChangeRequest> extends InsertItemChangeRequestClass<T> {
   public final static String CLASS_NAME = "insert_item_with_id_change_request";
   public final static String FULL_CLASS_NAME = "ramona_protocol.insert_item_with_id_change_request";
   public final static int CLASS_ID = 38;
   /**
    * The one instance of this descriptor, and the one returned by
    * InsertItemWithIdChangeRequestBase.getDefinition.
    */
   public final static InsertItemWithIdChangeRequestClass<InsertItemWithIdChangeRequest> CLASS_DEFINITION = new InsertItemWithIdChangeRequestClass<InsertItemWithIdChangeRequest>();
   
   public final static String OBJECT_ID_TO_INSERT_ATTRIBUTE_NAME = "object_id_to_insert";
   /**
    * Must differ from the object, insert index and relationship IDs, which share the switches
    * below.
    */
   public final static int OBJECT_ID_TO_INSERT_ATTRIBUTE_ID = 36;
   
   /**
    * Static and set lazily by getObjectIdToInsertAttributeDefinition, so one definition object
    * serves all instances.
    */
   private static Int32AttributeDefinition OBJECT_ID_TO_INSERT_DEFINITION = null;
   
   protected InsertItemWithIdChangeRequestClass(String className, int classId) {
      super(className, classId);
   }
   
   private InsertItemWithIdChangeRequestClass() {
      this(CLASS_NAME, CLASS_ID);
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#initParentClass()
    */
   @Override
   public void initParentClass() {
      // Registers the insert request's shared descriptor, not a new one, as this descriptor's
      // parent.
      setParentClass(InsertItemChangeRequestClass.CLASS_DEFINITION);
      
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#doAddMembers(java.util.List)
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      // Members come in parent order, insert_index included, followed by object_id_to_insert.
      super.doAddMembers(members);
      addMember(getObjectIdToInsertAttributeDefinition(), members);
   }
   
   /**
    * Adds no invariants beyond those inherited.
    */
   public void addInvariants() {
      super.addInvariants();
   }
   
   public Class<? extends InsertItemWithIdChangeRequest> getJavaClass() {
      return InsertItemWithIdChangeRequest.class;
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   protected InsertItemWithIdChangeRequest allocate() {
      // Fields start at their declared defaults, so mObjectIdToInsert is 0 and the nonzero
      // assertion from the create path does not apply here.
      return new InsertItemWithIdChangeRequest();
      
   }
   
   @Override
   public boolean isAbstract() {
      // Reports false, marking this descriptor as one whose instances allocate can produce.
      return false;
   }
   
   @Override
   public String getCategory() {
      return "requests";
      
   }
   
   public Int32AttributeDefinition getObjectIdToInsertAttributeDefinition() {
      if (OBJECT_ID_TO_INSERT_DEFINITION == null) {
         // Created on the first call with this class's CLASS_DEFINITION as owner; every later call
         // returns the stored object.
         OBJECT_ID_TO_INSERT_DEFINITION = new Int32AttributeDefinition(OBJECT_ID_TO_INSERT_ATTRIBUTE_NAME, OBJECT_ID_TO_INSERT_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
      }
      assert RamonaProtocolModule.check(OBJECT_ID_TO_INSERT_DEFINITION != null);
      return OBJECT_ID_TO_INSERT_DEFINITION;
   }
   
   protected void initInt32AttributeValue(T modelObject, int attributeId, int value) {
      assert RamonaProtocolModule.check(modelObject != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      // Handles the insert index itself rather than passing it to InsertItemChangeRequestClass, so
      // both switches must store it in the same field.
      switch (attributeId) {
         // Example: a write with id 36 sets mObjectIdToInsert, one with id 73 sets mInsertIndex,
         // and an id that matches none of the four cases goes to InsertItemChangeRequestClass,
         // which checks its own cases before passing it further up.
         case OBJECT_ID_ATTRIBUTE_ID:
            modelObject.mObjectId = value;
            break;
         case InsertItemWithIdChangeRequestClass.OBJECT_ID_TO_INSERT_ATTRIBUTE_ID:
            // Stored as given; unlike create, this path does not assert that the id is nonzero.
            modelObject.mObjectIdToInsert = value;
            break;
         case InsertItemChangeRequestClass.INSERT_INDEX_ATTRIBUTE_ID:
            modelObject.mInsertIndex = value;
            break;
         case RELATIONSHIP_ID_ATTRIBUTE_ID:
            modelObject.mRelationshipId = value;
            break;
         default:
            // The four ids above never get here, so the parent's switch sees only ids it cannot
            // match itself and passes them up again.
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
         // Readable here but missing from the write switch, so writes for the managed object ID
         // reach the parent.
         case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
            res = modelObject.getManagedObjectID();
            break;
         case OBJECT_ID_ATTRIBUTE_ID:
            res = modelObject.getObjectId();
            break;
         case InsertItemWithIdChangeRequestClass.OBJECT_ID_TO_INSERT_ATTRIBUTE_ID:
            // Returns whatever create or initInt32AttributeValue last stored, 0 if neither has set
            // it.
            res = modelObject.getObjectIdToInsert();
            break;
         case InsertItemChangeRequestClass.INSERT_INDEX_ATTRIBUTE_ID:
            res = modelObject.getInsertIndex();
            break;
         case RELATIONSHIP_ID_ATTRIBUTE_ID:
            res = modelObject.getRelationshipId();
            break;
         default:
            // Ids this class shares with its parent are answered above, so super only receives the
            // rest.
            res = super.getInt32AttributeValue(modelObject, attributeId);
            break;
      }
      return res;
   }

}
