/*
 * Sync variant of the UUID change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncUUIDValueChangeRequestBase extends IUUIDValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncUUIDValueChangeRequest> getDefinition();
}
