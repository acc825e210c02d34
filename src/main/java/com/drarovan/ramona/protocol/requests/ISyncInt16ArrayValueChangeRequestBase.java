/*
 * Sync variant of the Int16 array change; it adds no members and only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncInt16ArrayValueChangeRequestBase extends IInt16ArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncInt16ArrayValueChangeRequest> getDefinition();
}
