/*
 * Sync variant of the double change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncDoubleValueChangeRequestBase extends IDoubleValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncDoubleValueChangeRequest> getDefinition();
}
