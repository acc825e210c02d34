/*
 * Client-side request that moves a list of lock ids to another user under a transfer request id.
 * The locks can be read as a whole list, by count and position, or looked up to find their index.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ITransferLocksRequestBase extends IClientSideRequest {
	@Override
	ObjectClassDefinition<? extends ITransferLocksRequest> getDefinition();

	int getTransferRequestId();

	int getUserIdToTransferTo();

	List<? extends ILockId> getLocksToTransfer();
	int getLocksToTransferCount();
	ILockId getLocksToTransferAt(int index);
	int getLocksToTransferIndex(ILockId ILockId);
}
