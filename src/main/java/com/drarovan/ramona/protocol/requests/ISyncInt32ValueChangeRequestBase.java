/*
 * Sync variant of the Int32 change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncInt32ValueChangeRequestBase extends IInt32ValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncInt32ValueChangeRequest> getDefinition();
}
