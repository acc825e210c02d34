/*
 * Reflection descriptor for the byte-array insert request. It chains to
 * InsertItemChangeRequestClass, adds the object_data member, reports itself as not abstract, and
 * allocates concrete requests. Byte-array reads and writes switch on id 48 and hand every other id
 * to the parent descriptor. Int attributes such as insert_index are served by the inherited
 * switches.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.ByteArrayAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class InsertItemFromDataChangeRequestClass<T extends InsertItemFromDataChangeRequest> extends InsertItemChangeRequestClass<T> {
   public final static String CLASS_NAME = "insert_item_from_data_change_request";
   public final static String FULL_CLASS_NAME = "ramona_protocol.insert_item_from_data_change_request";
   public final static int CLASS_ID = 50;
   /**
    * The one instance of this descriptor, and the one returned by
    * InsertItemFromDataChangeRequestBase.getDefinition.
    */
   public final static InsertItemFromDataChangeRequestClass<InsertItemFromDataChangeRequest> CLASS_DEFINITION = new InsertItemFromDataChangeRequestClass<InsertItemFromDataChangeRequest>();
   
   public final static String OBJECT_DATA_ATTRIBUTE_NAME = "object_data";
   /**
    * Shares its name with the JSON variant's attribute but not its id; the two descriptors are
    * siblings, so their switches never handle each other's ids.
    */
   public final static int OBJECT_DATA_ATTRIBUTE_ID = 48;
   
   private static ByteArrayAttributeDefinition OBJECT_DATA_DEFINITION = null;
   
   protected InsertItemFromDataChangeRequestClass(String className, int classId) {
      super(className, classId);
   }
   
   private InsertItemFromDataChangeRequestClass() {
      this(CLASS_NAME, CLASS_ID);
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#initParentClass()
    */
   @Override
   public void initParentClass() {
      // Chains to the insert request's shared descriptor, so the member list here starts with that
      // descriptor's members.
      setParentClass(InsertItemChangeRequestClass.CLASS_DEFINITION);
      
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#doAddMembers(java.util.List)
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      // The inherited members, ending with insert_index, come before object_data.
      super.doAddMembers(members);
      addMember(getObjectDataAttributeDefinition(), members);
   }
   
   /**
    * Adds nothing beyond the inherited invariants.
    */
   public void addInvariants() {
      super.addInvariants();
   }
   
   public Class<? extends InsertItemFromDataChangeRequest> getJavaClass() {
      return InsertItemFromDataChangeRequest.class;
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   protected InsertItemFromDataChangeRequest allocate() {
      // Uses the no-argument constructor, so mObjectData stays null; neither create's init steps
      // nor afterConstruction run here.
      return new InsertItemFromDataChangeRequest();
      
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
   
   public ByteArrayAttributeDefinition getObjectDataAttributeDefinition() {
      if (OBJECT_DATA_DEFINITION == null) {
         // Built once, on the first request, with this class's CLASS_DEFINITION as owner, and kept
         // in the static field for later calls.
         OBJECT_DATA_DEFINITION = new ByteArrayAttributeDefinition(OBJECT_DATA_ATTRIBUTE_NAME, OBJECT_DATA_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
      }
      assert RamonaProtocolModule.check(OBJECT_DATA_DEFINITION != null);
      return OBJECT_DATA_DEFINITION;
   }
   
   protected void initByteArrayAttributeValue(T modelObject, int attributeId, byte[] value) {
      assert RamonaProtocolModule.check(modelObject != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      switch (attributeId) {
         case InsertItemFromDataChangeRequestClass.OBJECT_DATA_ATTRIBUTE_ID:
            // Stores the array reference exactly as given, so the request holds the caller's
            // array, null included.
            modelObject.mObjectData = value;
            break;
         default:
            // Any id other than 48 is left for the parent descriptor to match or pass further up.
            super.initByteArrayAttributeValue(modelObject, attributeId, value);
      }
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#getByteArrayAttributeValue(com.drarovan.ramona.core.ModelObject, int)
    */
   @Override
   public byte[] getByteArrayAttributeValue(T modelObject, int attributeId) {
      assert RamonaProtocolModule.check(modelObject != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      byte[] res = null;
      switch (attributeId) {
         case InsertItemFromDataChangeRequestClass.OBJECT_DATA_ATTRIBUTE_ID:
            res = modelObject.getObjectData();
            break;
         default:
            // For id 48 the stored array is returned; every other id is answered by the parent.
            res = super.getByteArrayAttributeValue(modelObject, attributeId);
            break;
      }
      return res;
   }

}
