/*
 * Describes the synchronous UUID change request to the reflection layer through one shared
 * definition object. The definition holds the name and id, links to the parent request's
 * definition, and allocates the concrete Java class. Members and invariants come from the parent
 * as they are.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Synchronous version of UUIDValueChangeRequest.
 */
public class SyncUUIDValueChangeRequestClass<T extends SyncUUIDValueChangeRequest>
    extends UUIDValueChangeRequestClass<T> {
    public static final String CLASS_NAME = "sync_UUID_value_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_UUID_value_change_request";
    public static final int CLASS_ID = 107;
    /**
     * Singleton returned by getDefinition on each instance.
     */
    public static final SyncUUIDValueChangeRequestClass<SyncUUIDValueChangeRequest> CLASS_DEFINITION =
        new SyncUUIDValueChangeRequestClass<>();

    private SyncUUIDValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Subclass definitions use this to pass their own name and id.
     */
    protected SyncUUIDValueChangeRequestClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass(UUIDValueChangeRequestClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> classMemberDefinitions) {
        super.doAddMembers(classMemberDefinitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends SyncUUIDValueChangeRequest> getJavaClass() {
        return SyncUUIDValueChangeRequest.class;
    }

    @Override
    protected SyncUUIDValueChangeRequest allocate() {
        // Creates an instance with no fields set, whereas create also initialises it.
        return new SyncUUIDValueChangeRequest();
    }

    @Override
    public String getCategory() {
        return "requests";
    }
}
