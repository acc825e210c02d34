/*
 * Describes release-for-move requests to the reflection layer. One shared CLASS_DEFINITION carries
 * the name and ID and names the property-value change request class as its parent. It adds no
 * members or invariants beyond the parent's and can allocate blank instances.
 */
package com.drarovan.ramona.protocol.requests;

public class ReleaseItemForMoveChangeRequestClass<T extends ReleaseItemForMoveChangeRequest> extends com.drarovan.ramona.protocol.requests.PropertyValueChangeRequestClass<T> {
    protected ReleaseItemForMoveChangeRequestClass(final String className, final int classID) {
        super(className, classID);
    }

    private ReleaseItemForMoveChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    public static final String CLASS_NAME = "release_item_for_move_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.release_item_for_move_change_request";
    public static final int CLASS_ID = 119;

    /**
     * CLASS_NAME and CLASS_ID are compile-time constants, so they are already set when this static
     * instance is built through the private constructor.
     */
    public static final ReleaseItemForMoveChangeRequestClass<ReleaseItemForMoveChangeRequest> CLASS_DEFINITION = new ReleaseItemForMoveChangeRequestClass<ReleaseItemForMoveChangeRequest>();

    @Override
    public void initParentClass() {
        setParentClass(com.drarovan.ramona.protocol.requests.PropertyValueChangeRequestClass.CLASS_DEFINITION);
    }

    protected void doAddMembers(final java.util.List<com.drarovan.ramona.reflection.MemberDefinition> memberDefinitions) {
        super.doAddMembers(memberDefinitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends ReleaseItemForMoveChangeRequest> getJavaClass() {
        return ReleaseItemForMoveChangeRequest.class;
    }

    @Override
    protected ReleaseItemForMoveChangeRequest allocate() {
        // Returns an instance made through the protected constructor with no init call, so none of
        // the IDs that create would set are filled in.
        return new ReleaseItemForMoveChangeRequest();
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
