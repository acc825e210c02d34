/*
 * Sync variant of the byte array change; it adds no members and only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncByteArrayValueChangeRequestBase extends IByteArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncByteArrayValueChangeRequest> getDefinition();
}
