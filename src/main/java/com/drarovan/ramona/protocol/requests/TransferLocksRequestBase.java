/*
 * Holds the state of a lock transfer request: two int fields and an ordered list of LockId
 * children. Each child records this request as its parent through the lock-list relationship
 * definition. The initialiser copies the caller's list and adopts every lock, and later add,
 * remove and clear calls keep list membership and each lock's parent link in step. The list field
 * may be null, and the count, view and index lookups treat null as empty.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.protocol.RamonaProtocolModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks the client to transfer locks to a different user.
 */
public abstract class TransferLocksRequestBase
    extends ClientSideRequest implements ITransferLocksRequestBase {
    protected TransferLocksRequestBase() {
    }

    protected final void initTransferLocksRequestProperties(int transferRequestId, int userIdToTransferTo, List<? extends com
        .drarovan.ramona.protocol.requests.LockId> locksToTransfer) {
        mTransferRequestId = transferRequestId;
        mUserIdToTransferTo = userIdToTransferTo;
        // The caller's list is copied, so later changes to that list do not alter this request.
        mLocksToTransfer = new ArrayList<LockId>(locksToTransfer);
        // Each lock's parent link is set directly. Unlike doAddLocksToTransfer, this path does not
        // call aboutToInsertItem or descendantAdded and does not check that a lock has no parent
        // yet.
        for (LockId lockId : locksToTransfer) {
            lockId.setParentRelationship(getDefinition().getLocksToTransferRelationshipDefinition(), this);
        }
    }

    @Override
    public com.drarovan.ramona.protocol.requests.TransferLocksRequest clone() {
        return new ObjectCloner().cloneObject((com.drarovan.ramona.protocol.requests.TransferLocksRequest)this);
    }
    @Override
    public TransferLocksRequestClass<? extends com.drarovan.ramona.protocol.requests.TransferLocksRequest> getDefinition
        () {
        return TransferLocksRequestClass.CLASS_DEFINITION;
    }

    /**
     * Returns a new wrapper on every call, bound to this object and the attribute definition.
     */
    protected Int32Attribute getTransferRequestIdAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getTransferRequestIdAttributeDefinition());
    }

    @Override
    public int getTransferRequestId() {
        return mTransferRequestId;
    }

    /**
     * Stays 0 until the initialiser sets it.
     */
    protected int mTransferRequestId = 0;

    protected Int32Attribute getUserIdToTransferToAttribute() {
        assert checkIsObjectManagerThread();
        return new Int32Attribute(this, getDefinition().getUserIdToTransferToAttributeDefinition());
    }

    @Override
    public int getUserIdToTransferTo() {
        return mUserIdToTransferTo;
    }

    protected int mUserIdToTransferTo = 0;
    /**
     * Null until the initialiser or a first add creates it, and null again after a clear of a
     * non-empty list.
     */
    protected List<LockId> mLocksToTransfer;
    @Override
    public List<? extends LockId> getLocksToTransfer() {
        assert checkIsObjectManagerThread();
        // Callers get a read-only view, so all changes must go through the add, remove and clear
        // methods.
        return mLocksToTransfer == null ? Collections.<LockId>emptyList() : Collections.unmodifiableList
            (mLocksToTransfer);
    }

    protected OneToManyRelationship<? extends LockId> getLocksToTransferRelationship() {
        assert checkIsObjectManagerThread();
        return new OneToManyRelationship<LockId>(this, getDefinition().getLocksToTransferRelationshipDefinition());
    }

    @Override
    public int getLocksToTransferCount() {
        assert checkIsObjectManagerThread();
        // A null list and an empty list both give 0.
        return mLocksToTransfer == null ? 0 : mLocksToTransfer.size();
    }

    @Override
    public LockId getLocksToTransferAt(int index) {
        // The range checks apply only with assertions enabled. Without them, an out-of-range index
        // makes the list's get throw IndexOutOfBoundsException, and a null list throws
        // NullPointerException.
        assert RamonaProtocolModule.check(index >= 0);
        assert RamonaProtocolModule.check(index < getLocksToTransferCount());
        assert checkIsObjectManagerThread();
        return mLocksToTransfer.get(index);
    }

    @Override
    public int getLocksToTransferIndex(ILockId locksToTransfer) {
        assert RamonaProtocolModule.check(locksToTransfer != null);
        assert RamonaProtocolModule.check(locksToTransfer instanceof LockId);
        assert checkIsObjectManagerThread();
        // The lookup uses equals. It gives -1 when the list is null or the lock is not present.
        return mLocksToTransfer == null ? -1 : mLocksToTransfer.indexOf(locksToTransfer);
    }

    public void addLocksToTransfer(LockId locksToTransfer, int index) {
        assert checkIsObjectManagerThread();
        doAddLocksToTransfer(locksToTransfer, index);
    }

    public final void addLocksToTransfer(LockId locksToTransfer) {
        assert checkIsObjectManagerThread();
        // Appends at the end. For example, with three locks the new one goes to index 3.
        addLocksToTransfer(locksToTransfer, getLocksToTransferCount());
    }

    public void clearLocksToTransfer() {
        assert checkIsObjectManagerThread();
        doClearLocksToTransfer();
    }

    public void removeLocksToTransfer(LockId locksToTransfer, boolean isDeleting) {
        assert checkIsObjectManagerThread();
        // For a lock not in the list, indexOf gives -1, which the index assertion in
        // doRemoveLocksToTransfer rejects when assertions are enabled. If the list is null, this
        // line throws NullPointerException.
        doRemoveLocksToTransfer(locksToTransfer, mLocksToTransfer.indexOf(locksToTransfer), isDeleting);
    }

    public void doAddLocksToTransfer(LockId locksToTransfer, int index) {
        // A null lock is rejected here even when assertions are disabled.
        if (locksToTransfer == null) {
            throw new IllegalArgumentException();
        }
        assert RamonaProtocolModule.check(mLocksToTransfer == null || !mLocksToTransfer.contains(locksToTransfer));
        assert RamonaProtocolModule.check(locksToTransfer.getParent() == null);
        assert RamonaProtocolModule.check(index >= 0 && index <= getLocksToTransferCount());
        assert checkIsObjectManagerThread();
        // The list is created lazily with room for ten, so the first add works after a clear.
        if (mLocksToTransfer == null) {
            final int initialSize = 10;
            mLocksToTransfer = new ArrayList<LockId>(initialSize);
        }
        // The insert hook is told of the change before the list is modified.
        aboutToInsertItem(getDefinition().getLocksToTransferRelationshipDefinition(), this, locksToTransfer, index);
        mLocksToTransfer.add(index, locksToTransfer);
        // The lock becomes a child of this request only after it is in the list.
        locksToTransfer.setParentRelationship(getDefinition().getLocksToTransferRelationshipDefinition(), this);
        // Descendant notification comes last, once both the list and the parent link are updated.
        descendantAdded(locksToTransfer);
    }

    protected void doRemoveLocksToTransfer(LockId locksToTransfer, int index, boolean isDeleting) {
        assert RamonaProtocolModule.check(locksToTransfer != null);
        assert RamonaProtocolModule.check(mLocksToTransfer != null);
        assert RamonaProtocolModule.check(mLocksToTransfer.contains(locksToTransfer));
        assert RamonaProtocolModule.check(locksToTransfer.getParent() == this);
        assert RamonaProtocolModule.check(index >= 0 && index < mLocksToTransfer.size());
        assert RamonaProtocolModule.check(mLocksToTransfer.get(index).equals(locksToTransfer));
        assert checkIsObjectManagerThread();
        // The remove hook runs while the lock is still in the list and still linked to this
        // parent.
        aboutToRemoveItem(getDefinition().getLocksToTransferRelationshipDefinition(), this, locksToTransfer, index,
            isDeleting);
        mLocksToTransfer.remove(index);
        // The parent link is cleared after removal, so the lock can then be added to another
        // request.
        locksToTransfer.setParentRelationship(null, null);
    }

    protected void doClearLocksToTransfer() {
        assert checkIsObjectManagerThread();
        // An empty list is left in place as it is, and only a non-empty list is detached and
        // nulled. Unlike doRemoveLocksToTransfer, no removal hook is called for the items.
        if (mLocksToTransfer != null && !mLocksToTransfer.isEmpty()) {
            for (LockId item : mLocksToTransfer) {
                item.setParentRelationship(null, null);
            }
            // After this line, readers see an empty list through the null checks.
            mLocksToTransfer = null;
        }
    }
}
