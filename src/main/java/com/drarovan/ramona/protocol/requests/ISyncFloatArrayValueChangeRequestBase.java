/*
 * Sync variant of the float array change; it adds no members and only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncFloatArrayValueChangeRequestBase extends IFloatArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncFloatArrayValueChangeRequest> getDefinition();
}
