/*
 * Sync variant of the set-pointer-to-object change; it keeps the inherited target id and only
 * narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncSetPointerValueToObjectChangeRequestBase
    extends ISetPointerValueToObjectChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncSetPointerValueToObjectChangeRequest> getDefinition();
}
