/*
 * Sync variant of the bool change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncBoolValueChangeRequestBase extends IBoolValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncBoolValueChangeRequest> getDefinition();
}
