/*
 * Describes remove-item requests to the reflection layer and gives field-level access to their int
 * attributes. One shared CLASS_DEFINITION names the one-to-many change request class as parent and
 * appends the index_to_remove attribute after the inherited members. That attribute's definition
 * is built lazily, once. The two switch methods map attribute IDs to fields: the init method
 * writes the fields directly during setup, and the get method reads them back through getters,
 * passing any other ID to the superclass.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.model_interface.ICoreModuleDefinition;

public class RemoveItemChangeRequestClass<T extends RemoveItemChangeRequest> extends com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass<T> {
    protected RemoveItemChangeRequestClass(final String className, final int classID) {
        super(className, classID);
    }

    private RemoveItemChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String CLASS_NAME = "remove_item_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.remove_item_change_request";
    public static final int CLASS_ID = 29;

    public static final RemoveItemChangeRequestClass<RemoveItemChangeRequest> CLASS_DEFINITION = new RemoveItemChangeRequestClass<RemoveItemChangeRequest>();

    @Override
    public void initParentClass() {
        setParentClass(com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(final java.util.List<com.drarovan.ramona.reflection.MemberDefinition> memberDefinitions) {
        super.doAddMembers(memberDefinitions);
        // Inherited members are added first, so index_to_remove follows them in the list.
        addMember(this.getIndexToRemoveAttributeDefinition(), memberDefinitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends RemoveItemChangeRequest> getJavaClass() {
        return RemoveItemChangeRequest.class;
    }

    @Override
    protected RemoveItemChangeRequest allocate() {
        // A blank instance made without initRemoveItemChangeRequest keeps mIndexToRemove at 0
        // until initInt32AttributeValue or an init call sets it.
        return new RemoveItemChangeRequest();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "requests";
    }

    /**
     * Stays null until getIndexToRemoveAttributeDefinition first runs, then holds the one
     * definition that every later call returns.
     */
    private static com.drarovan.ramona.reflection.Int32AttributeDefinition INDEX_TO_REMOVE_DEFINITION = null;
    public static final String INDEX_TO_REMOVE_ATTRIBUTE_NAME = "index_to_remove";
    public static final int INDEX_TO_REMOVE_ATTRIBUTE_ID = 30;

    public com.drarovan.ramona.reflection.Int32AttributeDefinition getIndexToRemoveAttributeDefinition() {
        if (INDEX_TO_REMOVE_DEFINITION == null) {
            // Built on first use and tied to this class's CLASS_DEFINITION under the name
            // index_to_remove and ID 30.
            INDEX_TO_REMOVE_DEFINITION = new com.drarovan.ramona.reflection.Int32AttributeDefinition(INDEX_TO_REMOVE_ATTRIBUTE_NAME, INDEX_TO_REMOVE_ATTRIBUTE_ID, CLASS_DEFINITION, null, 264, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        assert (com.drarovan.ramona.protocol.RamonaProtocolModule.check(INDEX_TO_REMOVE_DEFINITION != null));
        return INDEX_TO_REMOVE_DEFINITION;
    }

    /**
     * Writes an int attribute straight into its field by attribute ID, such as the object ID into
     * mObjectId and the relationship ID into mRelationshipId. Unlisted IDs go to the superclass,
     * and ID 0 fails the assertion.
     */
    @Override
    protected void initInt32AttributeValue(final T self, final int attributeID, final int attributeValue) {
        assert (com.drarovan.ramona.protocol.RamonaProtocolModule.check(self != null));
        assert (com.drarovan.ramona.protocol.RamonaProtocolModule.check(attributeID != 0));
        // Switch labels must be distinct compile-time constants, so ID 30 cannot equal either
        // inherited ID without a compile error. Example: attributeID 30 with value 2 stores 2 in
        // mIndexToRemove directly, with no setter or thread check.
        switch (attributeID) {
            case OBJECT_ID_ATTRIBUTE_ID:
                self.mObjectId = attributeValue;
                break;
            case RELATIONSHIP_ID_ATTRIBUTE_ID:
                self.mRelationshipId = attributeValue;
                break;
            case RemoveItemChangeRequestClass.INDEX_TO_REMOVE_ATTRIBUTE_ID:
                self.mIndexToRemove = attributeValue;
                break;
            default:
                super.initInt32AttributeValue(self, attributeID, attributeValue);
                break;
        }
    }

    /**
     * Reads an int attribute by ID and also answers the managed object ID. Unlisted IDs go to the
     * superclass, and ID 0 fails the assertion.
     */
    @Override
    public int getInt32AttributeValue(final T self, final int attributeID) {
        assert (com.drarovan.ramona.protocol.RamonaProtocolModule.check(self != null));
        assert (com.drarovan.ramona.protocol.RamonaProtocolModule.check(attributeID != 0));
        switch (attributeID) {
            // ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID and the inherited
            // OBJECT_ID_ATTRIBUTE_ID must be different constants, or the duplicate label would not
            // compile; after the example above, ID 30 reads back 2.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return self.getManagedObjectID();
            case OBJECT_ID_ATTRIBUTE_ID:
                return self.getObjectId();
            case RELATIONSHIP_ID_ATTRIBUTE_ID:
                return self.getRelationshipId();
            case RemoveItemChangeRequestClass.INDEX_TO_REMOVE_ATTRIBUTE_ID:
                return self.getIndexToRemove();
            default:
                return super.getInt32AttributeValue(self, attributeID);
        }
    }
}
