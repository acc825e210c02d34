/*
 * Model object holding a user's name and numeric id, with its definition narrowed to the full
 * interface.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IUserInfoBase extends IModelObject
{
	@Override
	ObjectClassDefinition<? extends IUserInfo> getDefinition();

	String getUserName();
		
	int getUserId();
}
