/*
 * Describes the synchronous set-pointer-to-null change request as a reflection class definition.
 * Its shared instance names the set-pointer-to-null change request definition as parent. It
 * inherits that parent's members and invariants unchanged, and allocates
 * SyncSetPointerValueToNullChangeRequest instances.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncSetPointerValueToNullChangeRequestClass<T extends SyncSetPointerValueToNullChangeRequest> extends SetPointerValueToNullChangeRequestClass<T> {
    public static final String CLASS_NAME = "sync_set_pointer_value_to_null_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_set_pointer_value_to_null_change_request";
    public static final int CLASS_ID = 85;
    
    /**
     * The one shared definition. It is built through the raw type, so the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public static final SyncSetPointerValueToNullChangeRequestClass<SyncSetPointerValueToNullChangeRequest> CLASS_DEFINITION = new SyncSetPointerValueToNullChangeRequestClass();
    
    /**
     * Private, so only CLASS_DEFINITION gets this name and id.
     */
    private SyncSetPointerValueToNullChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass register under its own name and id.
     */
    protected SyncSetPointerValueToNullChangeRequestClass(final String className, final int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        this.setParentClass(SetPointerValueToNullChangeRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Adds no members, so the list equals the parent's.
        super.doAddMembers(members);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SyncSetPointerValueToNullChangeRequest> getJavaClass() {
        return SyncSetPointerValueToNullChangeRequest.class;
    }
    
    @Override
    protected SyncSetPointerValueToNullChangeRequest allocate() {
        // Comes from the empty constructor, so no object id or relationship id has been set as
        // create would set them.
        return new SyncSetPointerValueToNullChangeRequest();
    }
    
    @Override
    public String getCategory() {
        return "requests";
    }
}
