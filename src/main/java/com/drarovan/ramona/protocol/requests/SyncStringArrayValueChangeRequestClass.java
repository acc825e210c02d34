/*
 * Describes the synchronous string array change request to the reflection layer through a single
 * shared definition. The definition holds its name and id, points to the parent request's
 * definition, and allocates the concrete Java class. Members and invariants are the parent's,
 * unchanged.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

/**
 * Synchronous version of StringArrayValueChangeRequest.
 */
public class SyncStringArrayValueChangeRequestClass<T extends SyncStringArrayValueChangeRequest>
    extends StringArrayValueChangeRequestClass<T> {
    public static final String CLASS_NAME = "sync_string_array_value_change_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_string_array_value_change_request";
    public static final int CLASS_ID = 89;
    /**
     * Shared instance that getDefinition returns for every request of this type.
     */
    public static final SyncStringArrayValueChangeRequestClass<SyncStringArrayValueChangeRequest> CLASS_DEFINITION =
        new SyncStringArrayValueChangeRequestClass<>();

    private SyncStringArrayValueChangeRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Used by subclass definitions that need a different name and id.
     */
    protected SyncStringArrayValueChangeRequestClass(String className, int classId) {
        super(className, classId);
    }

    @Override
    public void initParentClass() {
        // Parent link uses the parent's singleton so the hierarchy has one node per class.
        setParentClass(StringArrayValueChangeRequestClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> classMemberDefinitions) {
        // No members are added beyond those the parent definition registers.
        super.doAddMembers(classMemberDefinitions);
    }

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

    @Override
    public Class<? extends SyncStringArrayValueChangeRequest> getJavaClass() {
        return SyncStringArrayValueChangeRequest.class;
    }

    @Override
    protected SyncStringArrayValueChangeRequest allocate() {
        // Produces an uninitialised instance; create is the path that also sets fields.
        return new SyncStringArrayValueChangeRequest();
    }

    @Override
    public String getCategory() {
        return "requests";
    }
}
