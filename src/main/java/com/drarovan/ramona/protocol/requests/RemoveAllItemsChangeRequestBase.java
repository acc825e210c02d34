/*
 * Supplies the no-op properties init, cloning through ObjectCloner and the fixed
 * RemoveAllItemsChangeRequestClass definition for remove-all requests.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class RemoveAllItemsChangeRequestBase extends com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequest implements com.drarovan.ramona.protocol.requests.IRemoveAllItemsChangeRequestBase {
    protected RemoveAllItemsChangeRequestBase() {
    }

    @SuppressWarnings("unused")
    protected final void initRemoveAllItemsChangeRequestProperties() {
    }

    @Override
    public RemoveAllItemsChangeRequest clone() {
        // The cast to RemoveAllItemsChangeRequest fixes the covariant return type and would throw
        // ClassCastException for any other subclass.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((RemoveAllItemsChangeRequest) this);
    }

    @Override
    public RemoveAllItemsChangeRequestClass<? extends RemoveAllItemsChangeRequest> getDefinition() {
        return RemoveAllItemsChangeRequestClass.CLASS_DEFINITION;
    }
}
