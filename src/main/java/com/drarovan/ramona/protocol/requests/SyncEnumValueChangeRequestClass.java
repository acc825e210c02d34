/*
 * Describes the synchronous enum request type for the reflection layer: one shared
 * CLASS_DEFINITION carries the name and ID, names the enum change definition as its parent, adds
 * no members or invariants of its own beyond the parent's, and allocates blank instances of the
 * concrete request class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncEnumValueChangeRequestClass<T extends com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequest> extends EnumValueChangeRequestClass<T>
{
    public static final String CLASS_NAME = "sync_enum_value_change_request";
    /**
     * The same text as CLASS_NAME with a "ramona_protocol." prefix.
     */
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_enum_value_change_request";
    public static final int CLASS_ID = 53;
    
    /**
     * The single instance that every request of this type returns from getDefinition; the private
     * constructor stops callers from making others.
     */
    public static final SyncEnumValueChangeRequestClass<com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequest> CLASS_DEFINITION = new SyncEnumValueChangeRequestClass<>();
    
    private SyncEnumValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * Lets a subclass definition reuse this setup with its own name and ID.
     */
    protected SyncEnumValueChangeRequestClass(String className, int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        setParentClass(EnumValueChangeRequestClass.CLASS_DEFINITION);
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
    public Class<? extends SyncEnumValueChangeRequest> getJavaClass() {
        return SyncEnumValueChangeRequest.class;
    }
    
    @Override
    protected com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequest allocate() {
        return new com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequest();
    }
    
    @Override
    public String getCategory() {
        return "requests";
    }
}
