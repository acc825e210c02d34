/*
 * Holds the single integer transfer request id of a lock-transfer-completed response. The init
 * method stores it and the getter returns the stored field. getTransferRequestIdAttribute wraps
 * that value in an Int32Attribute tied to the class definition's attribute definition, and it
 * asserts that it runs on the object-manager thread.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.ObjectCloner;

/**
 * Base class for generated class LockTransferCompletedResponse
 */
public abstract class LockTransferCompletedResponseBase extends ServerSideRequest implements ILockTransferCompletedResponseBase
{
protected LockTransferCompletedResponseBase()
{
}


protected final void initLockTransferCompletedResponseProperties(final int transferRequestId)
{
mTransferRequestId = transferRequestId;
}


@Override
public LockTransferCompletedResponse clone()
{
final ObjectCloner objectCloner = new ObjectCloner();
// The cast makes cloning work only when the runtime object is a LockTransferCompletedResponse; any
// other subclass fails here with ClassCastException.
return objectCloner.cloneObject((LockTransferCompletedResponse)this);
}


@Override
public LockTransferCompletedResponseClass<? extends LockTransferCompletedResponse> getDefinition()
{
return LockTransferCompletedResponseClass.CLASS_DEFINITION;
}

/**
 * Retrieves the attribute object through which the value of the attribute transfer_request_id can be
 * accessed
 */
protected Int32Attribute getTransferRequestIdAttribute()
{
assert checkIsObjectManagerThread();
return new Int32Attribute(this, getDefinition().getTransferRequestIdAttributeDefinition());
}

@Override
public int getTransferRequestId()
{
return mTransferRequestId;
}


/**
 * Stays 0 until init or the class definition's initInt32AttributeValue writes it.
 */
protected int mTransferRequestId = 0;
}
