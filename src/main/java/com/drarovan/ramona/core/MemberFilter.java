package com.drarovan.ramona.core;

import com.drarovan.ramona.reflection.MemberDefinition;

/**
 * A helper interface that clients can use in order to filter the members of model objects.
 */
public interface MemberFilter
{	
	/**
	 * Returns true to keep the member. Object is the model object that owns the member being
	 * tested.
	 */
	boolean accepts(MemberDefinition	member, ModelObject object);
}
