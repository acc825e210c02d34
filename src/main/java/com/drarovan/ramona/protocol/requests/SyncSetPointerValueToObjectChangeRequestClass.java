/*
 * Describes the synchronous pointer change request to the reflection layer through one shared
 * definition object. That object holds a class name and numeric id, links to the parent request's
 * definition, and names the Java class it allocates. Members and invariants pass through to the
 * parent definition unchanged.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Synchronous version of SetPointerValueToObjectChangeRequest.
 */
public class SyncSetPointerValueToObjectChangeRequestClass<T extends SyncSetPointerValueToObjectChangeRequest>
    extends SetPointerValueToObjectChangeRequestClass<T> {
    public static final String CLASS_NAME = "sync_set_pointer_value_to_object_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_set_pointer_value_to_object_change_request";
    public static final int CLASS_ID = 59;
    /**
     * Singleton returned by getDefinition on every instance of the request.
     */
    public static final SyncSetPointerValueToObjectChangeRequestClass<SyncSetPointerValueToObjectChangeRequest> CLASS_DEFINITION =
        new SyncSetPointerValueToObjectChangeRequestClass<>();

    private SyncSetPointerValueToObjectChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass definition pass its own name and id through to the parent definition.
     */
    protected SyncSetPointerValueToObjectChangeRequestClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Links this definition to the parent request's shared definition rather than to a fresh
        // one.
        setParentClass(SetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION);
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
    public Class<? extends SyncSetPointerValueToObjectChangeRequest> getJavaClass() {
        return SyncSetPointerValueToObjectChangeRequest.class;
    }

    /**
     * Returns an instance with no fields set, unlike create, which also runs the init step and
     * afterConstruction.
     */
    @Override
    protected SyncSetPointerValueToObjectChangeRequest allocate() {
        return new SyncSetPointerValueToObjectChangeRequest();
    }

    @Override
    public String getCategory() {
        return "requests";
    }
}
