/*
 * Sync variant of the invoke-operation request; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncInvokeOperationRequestBase extends IInvokeOperationRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncInvokeOperationRequest> getDefinition();
}
