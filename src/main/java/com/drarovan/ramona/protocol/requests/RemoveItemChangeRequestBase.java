/*
 * Keeps the index of the item to remove, set once by initRemoveItemChangeRequestProperties, and
 * offers it both as a plain int and as a reflective attribute; cloning goes through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class RemoveItemChangeRequestBase extends com.drarovan.ramona.protocol.requests.OneToManyRelationshipChangeRequest implements com.drarovan.ramona.protocol.requests.IRemoveItemChangeRequestBase {
    protected RemoveItemChangeRequestBase() {
    }

    final protected void initRemoveItemChangeRequestProperties(final int indexToRemove) {
        mIndexToRemove = indexToRemove;
    }


    @Override
    public RemoveItemChangeRequest clone() {
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((RemoveItemChangeRequest) this);
    }

    @Override
    public RemoveItemChangeRequestClass<? extends RemoveItemChangeRequest> getDefinition() {
        return RemoveItemChangeRequestClass.CLASS_DEFINITION;
    }

    protected com.drarovan.ramona.core.Int32Attribute getIndexToRemoveAttribute() {
        // Asserts that it runs on the object manager thread, then wraps this request and the index
        // definition in a new Int32Attribute on each call.
        assert (checkIsObjectManagerThread());
        return new com.drarovan.ramona.core.Int32Attribute(this, this.getDefinition().getIndexToRemoveAttributeDefinition());
    }

    public int getIndexToRemove() {
        // Returns the raw field with no thread check; it stays 0 until create, or
        // initInt32AttributeValue with ID 30, sets it.
        return mIndexToRemove;
    }

    // attributes
    protected int mIndexToRemove = 0;
}
