/*
 * Describes the synchronous int64 value change request as a reflection class definition. It names
 * the int64 value change request definition as parent and inherits that parent's members and
 * invariants unchanged. It allocates SyncInt64ValueChangeRequest instances.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncInt64ValueChangeRequestClass<T extends SyncInt64ValueChangeRequest> extends Int64ValueChangeRequestClass<T> {
    public static final String CLASS_NAME = "sync_int64_value_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_int64_value_change_request";
    public static final int CLASS_ID = 37;
    
    /**
     * The one shared definition. The raw type is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public static final SyncInt64ValueChangeRequestClass<SyncInt64ValueChangeRequest> CLASS_DEFINITION = new SyncInt64ValueChangeRequestClass();
    
    /**
     * Private, so only CLASS_DEFINITION carries this name and id.
     */
    private SyncInt64ValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets subclasses supply their own name and id.
     */
    protected SyncInt64ValueChangeRequestClass(final String className, final int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        this.setParentClass(Int64ValueChangeRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Adds no members beyond the parent's.
        super.doAddMembers(members);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SyncInt64ValueChangeRequest> getJavaClass() {
        return SyncInt64ValueChangeRequest.class;
    }
    
    @Override
    protected SyncInt64ValueChangeRequest allocate() {
        // The empty constructor leaves the instance without init or afterConstruction, unlike
        // create.
        return new SyncInt64ValueChangeRequest();
    }
    
    @Override
    public String getCategory() {
        return "requests";
    }
}
