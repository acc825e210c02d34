/*
 * Reflection descriptor for the JSON insert request. It chains to InsertItemChangeRequestClass,
 * adds the string member object_data, reports itself as not abstract, and allocates concrete
 * requests. String reads and writes switch on id 72 and pass any other id to the parent
 * descriptor. Int attributes such as insert_index come from the inherited switches.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.RamonaProtocolModule;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class InsertItemFromJSONDataChangeRequestClass<T extends InsertItemFromJSONDataChangeRequest> extends InsertItemChangeRequestClass<T> {
   public final static String CLASS_NAME = "insert_item_from_JSON_data_change_request";
   public final static String FULL_CLASS_NAME = "ramona_protocol.insert_item_from_JSON_data_change_request";
   public final static int CLASS_ID = 84;
   /**
    * The one instance of this descriptor, and the one returned by
    * InsertItemFromJSONDataChangeRequestBase.getDefinition.
    */
   public final static InsertItemFromJSONDataChangeRequestClass<InsertItemFromJSONDataChangeRequest> CLASS_DEFINITION = new InsertItemFromJSONDataChangeRequestClass<InsertItemFromJSONDataChangeRequest>();
   
   public final static String OBJECT_DATA_ATTRIBUTE_NAME = "object_data";
   /**
    * Has the same name as the byte-array variant's attribute but a different id; the two
    * descriptors are siblings and never see each other's ids.
    */
   public final static int OBJECT_DATA_ATTRIBUTE_ID = 72;
   
   /**
    * Static, and filled lazily by getObjectDataAttributeDefinition, so one definition object
    * serves every request of this type.
    */
   private static StringAttributeDefinition OBJECT_DATA_DEFINITION = null;
   
   protected InsertItemFromJSONDataChangeRequestClass(String className, int classId) {
      super(className, classId);
   }
   
   private InsertItemFromJSONDataChangeRequestClass() {
      this(CLASS_NAME, CLASS_ID);
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#initParentClass()
    */
   @Override
   public void initParentClass() {
      // Registers the insert request's shared descriptor as parent, so this descriptor's members
      // begin with those inherited ones.
      setParentClass(InsertItemChangeRequestClass.CLASS_DEFINITION);
      
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#doAddMembers(java.util.List)
    */
   @Override
   protected void doAddMembers(List<MemberDefinition> members) {
      // Inherited members, with insert_index last among them, are listed before object_data.
      super.doAddMembers(members);
      addMember(getObjectDataAttributeDefinition(), members);
   }
   
   public void addInvariants() {
      super.addInvariants();
   }
   
   public Class<? extends InsertItemFromJSONDataChangeRequest> getJavaClass() {
      return InsertItemFromJSONDataChangeRequest.class;
   }

   /**
    * {@inheritDoc}
    */
   @SuppressWarnings("unchecked")
   protected InsertItemFromJSONDataChangeRequest allocate() {
      // Built with the no-argument constructor, so mObjectData keeps its declared initial value;
      // create's init steps and afterConstruction are not run here.
      return new InsertItemFromJSONDataChangeRequest();
      
   }
   
   @Override
   public boolean isAbstract() {
      // Reports false, marking this as a descriptor whose instances allocate can create.
      return false;
   }
   
   @Override
   public String getCategory() {
      return "requests";
      
   }
   
   public StringAttributeDefinition getObjectDataAttributeDefinition() {
      if (OBJECT_DATA_DEFINITION == null) {
         // Created on the first call with this class's CLASS_DEFINITION as owner; later calls
         // return the stored object.
         OBJECT_DATA_DEFINITION = new StringAttributeDefinition(OBJECT_DATA_ATTRIBUTE_NAME, OBJECT_DATA_ATTRIBUTE_ID, CLASS_DEFINITION, null, null, 0, Integer.MAX_VALUE, 264);
      }
      assert RamonaProtocolModule.check(OBJECT_DATA_DEFINITION != null);
      return OBJECT_DATA_DEFINITION;
   }
   
   protected void initStringAttributeValue(T modelObject, int attributeId, String value) {
      assert RamonaProtocolModule.check(modelObject != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      // Only object_data is stored here. Every other id is passed up to the parent.
      switch (attributeId) {
         case InsertItemFromJSONDataChangeRequestClass.OBJECT_DATA_ATTRIBUTE_ID:
            // Stores the reference as given; a null written here is what getObjectToInsert will
            // later hand to the StringReader.
            modelObject.mObjectData = value;
            break;
         default:
            super.initStringAttributeValue(modelObject, attributeId, value);
      }
   }
   
   /* (non-Javadoc)
    * @see com.drarovan.ramona.reflection.ModelClass#getStringAttributeValue(com.drarovan.ramona.core.ModelObject, int)
    */
   @Override
   public String getStringAttributeValue(T modelObject, int attributeId) {
      assert RamonaProtocolModule.check(modelObject != null);
      assert RamonaProtocolModule.check(attributeId != 0);
      // Every path below assigns res, so the null initial value is never returned by this method
      // itself.
      String res = null;
      switch (attributeId) {
         case InsertItemFromJSONDataChangeRequestClass.OBJECT_DATA_ATTRIBUTE_ID:
            res = modelObject.getObjectData();
            break;
         default:
            // For id 72 the stored JSON text is returned above; all other ids are answered by the
            // parent.
            res = super.getStringAttributeValue(modelObject, attributeId);
            break;
      }
      return res;
   }

}
