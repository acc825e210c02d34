/*
 * Pointer change request carrying the new target as raw bytes, with its definition narrowed to
 * match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISetPointerValueFromDataChangeRequestBase extends ISetPointerValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISetPointerValueFromDataChangeRequest> getDefinition();

	byte[] getObjectData();
}
