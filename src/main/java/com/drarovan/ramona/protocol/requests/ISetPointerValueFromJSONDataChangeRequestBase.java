/*
 * Pointer change request carrying the new target's object data as a String, with its definition
 * narrowed to match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISetPointerValueFromJSONDataChangeRequestBase extends ISetPointerValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISetPointerValueFromJSONDataChangeRequest> getDefinition();

	String getObjectData();
}
