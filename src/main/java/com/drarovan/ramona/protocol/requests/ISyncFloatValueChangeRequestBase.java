/*
 * Sync variant of the float change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncFloatValueChangeRequestBase extends IFloatValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncFloatValueChangeRequest> getDefinition();
}
