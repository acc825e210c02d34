/*
 * Describes the synchronous invoke operation request as a reflection class definition. Its shared
 * instance names the invoke operation request definition as parent. It keeps the parent's members
 * and invariants as they are, and allocates SyncInvokeOperationRequest instances.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class SyncInvokeOperationRequestClass<T extends SyncInvokeOperationRequest> extends InvokeOperationRequestClass<T> {
    public static final String CLASS_NAME = "sync_invoke_operation_request";
    public static final String FULL_CLASS_NAME = "ramona_protocol.sync_invoke_operation_request";
    public static final int CLASS_ID = 90;
    
    /**
     * Single shared definition. The raw constructor call is why the unchecked warning is
     * suppressed.
     */
    @SuppressWarnings("unchecked")
    public static final SyncInvokeOperationRequestClass<SyncInvokeOperationRequest> CLASS_DEFINITION = new SyncInvokeOperationRequestClass();
    
    /**
     * Private, so only CLASS_DEFINITION uses this name and id.
     */
    private SyncInvokeOperationRequestClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * For subclasses with their own name and id.
     */
    protected SyncInvokeOperationRequestClass(final String className, final int classId) {
        super(className, classId);
    }
    
    @Override
    public void initParentClass() {
        this.setParentClass(InvokeOperationRequestClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Members come only from the parent.
        super.doAddMembers(members);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends SyncInvokeOperationRequest> getJavaClass() {
        return SyncInvokeOperationRequest.class;
    }
    
    @Override
    protected SyncInvokeOperationRequest allocate() {
        // Returns an instance from the empty constructor, with no operation, target or arguments
        // set by create's init path.
        return new SyncInvokeOperationRequest();
    }
    
    @Override
    public String getCategory() {
        return "requests";
    }
}
