/*
 * Sync variant of the Int64 array change; it adds no members and only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncInt64ArrayValueChangeRequestBase extends IInt64ArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncInt64ArrayValueChangeRequest> getDefinition();
}
