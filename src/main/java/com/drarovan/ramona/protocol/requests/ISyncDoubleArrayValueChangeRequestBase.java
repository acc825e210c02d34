/*
 * Sync variant of the double array change; it adds no members and only narrows the definition
 * type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncDoubleArrayValueChangeRequestBase extends IDoubleArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncDoubleArrayValueChangeRequest> getDefinition();
}
