/*
 * Sync variant of the bool array change; it adds no members and only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncBoolArrayValueChangeRequestBase extends IBoolArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncBoolArrayValueChangeRequest> getDefinition();
}
