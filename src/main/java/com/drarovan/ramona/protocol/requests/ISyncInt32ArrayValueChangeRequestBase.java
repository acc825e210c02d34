/*
 * Sync variant of the Int32 array change; it adds no members and only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncInt32ArrayValueChangeRequestBase extends IInt32ArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncInt32ArrayValueChangeRequest> getDefinition();
}
