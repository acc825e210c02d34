/*
 * Client-side request announcing a user and carrying that user's info object; its definition is
 * narrowed to match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IUserAddedEventBase extends IClientSideRequest
{
	@Override
	ObjectClassDefinition<? extends IUserAddedEvent> getDefinition();

	IUserInfo getUserInfo();
}
