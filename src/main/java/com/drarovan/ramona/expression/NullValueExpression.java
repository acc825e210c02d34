/*
 * The null literal is its own checked form, so checking returns this same instance, and its type
 * is the NullType singleton.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.NullType;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

/**
 * Expression denoting the null value.
 */
public class NullValueExpression extends Term {

	@Override
	protected Term checkImpl(final SemanticContext context) throws ExpressionSemanticException {
		// no semantic checking needed.
		return this;
	}


	/**
	 * Returns false because the node has no names or operands that would need resolving.
	 */
	@Override
	public boolean needsToBeChecked() {
		return false;
	}


	@Override
	public Type getType() {
		return NullType.getInstance();
	}


	@Override
	public void prettyPrint(final Writer output) throws IOException {
		output.write("null");
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}
}
