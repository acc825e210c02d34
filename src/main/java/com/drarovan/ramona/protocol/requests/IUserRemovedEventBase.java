/*
 * Client-side request identifying a user only by numeric id; its definition is narrowed to match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IUserRemovedEventBase extends IClientSideRequest
{
	@Override
	ObjectClassDefinition<? extends IUserRemovedEvent> getDefinition();

	int getUserId();
}
