/*
 * Sync variant of the Int64 change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncInt64ValueChangeRequestBase extends IInt64ValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncInt64ValueChangeRequest> getDefinition();
}
