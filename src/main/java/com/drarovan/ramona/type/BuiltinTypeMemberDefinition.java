/*
 * Base for built-in type members: it holds the member's name and makes concrete subclasses build
 * the term that accesses the member on an expression of the owning type.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public abstract class BuiltinTypeMemberDefinition implements ITypeMemberDefinition {

	protected BuiltinTypeMemberDefinition(String name) {
		mName = name;
	}

	@Override
	public String getName() {
		return mName;
	}

	public abstract Term createMemberAccess(Expression thisTypeExpression);

// protected

	protected final String mName;
}
