/*
 * Pointer change with no payload beyond its inherited members; only the definition type is
 * narrowed.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISetPointerValueToNullChangeRequestBase extends ISetPointerValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISetPointerValueToNullChangeRequest> getDefinition();
}
