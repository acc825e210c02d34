/*
 * Sync variant of the String change; it only narrows the definition type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncStringValueChangeRequestBase extends IStringValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncStringValueChangeRequest> getDefinition();
}
