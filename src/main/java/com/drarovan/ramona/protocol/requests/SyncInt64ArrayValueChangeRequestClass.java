/*
 * Describes the synchronous int64 array value change request as a reflection class definition. Its
 * shared instance names the int64 array change request definition as parent. It keeps that
 * parent's members and invariants as they are, and allocates SyncInt64ArrayValueChangeRequest
 * instances.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncInt64ArrayValueChangeRequestClass<T extends SyncInt64ArrayValueChangeRequest> extends Int64ArrayValueChangeRequestClass<T> {
    public static final String CLASS_NAME = "sync_int64_array_value_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int64_array_value_change_request";
    public static final int CLASS_ID = 56;
    
    /**
     * Single shared definition. The unchecked warning comes from the raw constructor call.
     */
    @SuppressWarnings("unchecked")
    public static final SyncInt64ArrayValueChangeRequestClass<SyncInt64ArrayValueChangeRequest> CLASS_DEFINITION = new SyncInt64ArrayValueChangeRequestClass();
    
    /**
     * Private, so only CLASS_DEFINITION is created with this name and id.
     */
    private SyncInt64ArrayValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * For subclasses that register under their own name and id.
     */
    protected SyncInt64ArrayValueChangeRequestClass(final String className, final int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        this.setParentClass(Int64ArrayValueChangeRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // No added members, so the list is the parent's.
        super.doAddMembers(members);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SyncInt64ArrayValueChangeRequest> getJavaClass() {
        return SyncInt64ArrayValueChangeRequest.class;
    }
    
    @Override
    protected SyncInt64ArrayValueChangeRequest allocate() {
        // The empty protected constructor means no init method or afterConstruction has run on the
        // result.
        return new SyncInt64ArrayValueChangeRequest();
    }
    
    @Override
    public String getCategory() {
        return "requests";
    }
}
