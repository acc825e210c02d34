/*
 * Sync variant of the String array change; it adds no members and only narrows the definition
 * type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ISyncStringArrayValueChangeRequestBase extends IStringArrayValueChangeRequest
{
	@Override
	ObjectClassDefinition<? extends ISyncStringArrayValueChangeRequest> getDefinition();
}
