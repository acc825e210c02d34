/*
 * Sync variant of the set-pointer-to-null change; it adds no members and only narrows the
 * definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncSetPointerValueToNullChangeRequestBase extends ISetPointerValueToNullChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncSetPointerValueToNullChangeRequest> getDefinition();
}
