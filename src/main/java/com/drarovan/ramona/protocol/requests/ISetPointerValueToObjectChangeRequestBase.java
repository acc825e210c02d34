/*
 * Pointer change request naming its target by an int object id, with its definition narrowed to
 * match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISetPointerValueToObjectChangeRequestBase extends ISetPointerValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISetPointerValueToObjectChangeRequest> getDefinition();

	int getToObjectId();
}
