/*
 * Describes remove-all requests to the reflection layer through one shared CLASS_DEFINITION, whose
 * parent is the one-to-many relationship change request class. It adds no members or invariants of
 * its own and allocates blank instances.
 */
package com.drarovan.ramona.protocol.requests;

public class RemoveAllItemsChangeRequestClass<T extends RemoveAllItemsChangeRequest> extends com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass<T> {
    protected RemoveAllItemsChangeRequestClass(final String className, final int classID) {
        super(className, classID);
    }

    private RemoveAllItemsChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String CLASS_NAME = "remove_all_items_change_request";
    /**
     * FULL_CLASS_NAME is the prefix "ramona_protocol." followed by CLASS_NAME.
     */
    public static final String FULL_CLASS_NAME = "ramona_protocol.remove_all_items_change_request";
    public static final int CLASS_ID = 109;

    public static final RemoveAllItemsChangeRequestClass<RemoveAllItemsChangeRequest> CLASS_DEFINITION = new RemoveAllItemsChangeRequestClass<RemoveAllItemsChangeRequest>();

    @Override
    public void initParentClass() {
        // Sets the reflected parent to the shared one-to-many change request definition, matching
        // the Java superclass.
        setParentClass(com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequestClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(final java.util.List<com.drarovan.ramona.reflection.MemberDefinition> memberDefinitions) {
        super.doAddMembers(memberDefinitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends RemoveAllItemsChangeRequest> getJavaClass() {
        return RemoveAllItemsChangeRequest.class;
    }

    @Override
    protected RemoveAllItemsChangeRequest allocate() {
        // Gives a blank instance without calling initRemoveAllItemsChangeRequest, so the IDs that
        // create would set stay unset.
        return new RemoveAllItemsChangeRequest();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "requests";
    }
}
