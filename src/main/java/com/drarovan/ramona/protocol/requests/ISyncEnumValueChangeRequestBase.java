/*
 * Sync variant of the enum change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncEnumValueChangeRequestBase extends IEnumValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncEnumValueChangeRequest> getDefinition();
}
