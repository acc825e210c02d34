/*
 * Describes the synchronous int32 value change request as a reflection class definition. It names
 * the int32 value change request definition as parent and keeps that parent's members and
 * invariants unchanged. It allocates SyncInt32ValueChangeRequest instances.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncInt32ValueChangeRequestClass<T extends SyncInt32ValueChangeRequest> extends Int32ValueChangeRequestClass<T> {
    public static final String CLASS_NAME = "sync_int32_value_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int32_value_change_request";
    public static final int CLASS_ID = 18;
    
    /**
     * The single shared definition. It is created with the raw type, so the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public static final SyncInt32ValueChangeRequestClass<SyncInt32ValueChangeRequest> CLASS_DEFINITION = new SyncInt32ValueChangeRequestClass();
    
    /**
     * Private, so only CLASS_DEFINITION gets this name and id.
     */
    private SyncInt32ValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets subclasses pass their own name and id.
     */
    protected SyncInt32ValueChangeRequestClass(final String className, final int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        this.setParentClass(Int32ValueChangeRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Adds no members, so the list stays the parent's.
        super.doAddMembers(members);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SyncInt32ValueChangeRequest> getJavaClass() {
        return SyncInt32ValueChangeRequest.class;
    }
    
    @Override
    protected SyncInt32ValueChangeRequest allocate() {
        // The empty constructor runs no init, so the fields stay at whatever the parents'
        // constructors leave.
        return new SyncInt32ValueChangeRequest();
    }
    
    @Override
    public String getCategory() {
        return "requests";
    }
}
