/*
 * Describes the synchronous float-value request type for the reflection layer: one shared
 * CLASS_DEFINITION carries the name and ID, names the float-value change definition as its parent,
 * adds no members or invariants of its own beyond the parent's, and allocates blank instances of
 * the concrete request class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncFloatValueChangeRequestClass<T extends com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequest> extends FloatValueChangeRequestClass<T>
{
    public static final String CLASS_NAME = "sync_float_value_change_request";
    /**
     * The same text as CLASS_NAME with a "ramona_protocol." prefix.
     */
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_float_value_change_request";
    public static final int CLASS_ID = 42;
    
    /**
     * The single instance that every request of this type returns from getDefinition; the private
     * constructor stops callers from making others.
     */
    public static final SyncFloatValueChangeRequestClass<com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequest> CLASS_DEFINITION = new SyncFloatValueChangeRequestClass<>();
    
    private SyncFloatValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass definition reuse this setup with its own name and ID.
     */
    protected SyncFloatValueChangeRequestClass(String className, int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        setParentClass(FloatValueChangeRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> res) {
        super.doAddMembers(res);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SyncFloatValueChangeRequest> getJavaClass() {
        return SyncFloatValueChangeRequest.class;
    }
    
    @Override
    protected com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequest allocate() {
        return new com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequest();
    }
    
    @Override
    public String getCategory() {
        return "requests";
    }
}
