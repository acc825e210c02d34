/*
 * Logical negation node: checking accepts only a bool operand and yields bool, and it prints as !
 * with precedence 13.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.Type;

/**
 * Expression to return the inverted value of the specified
 * boolean value.
 */
public class NotExpression extends UnaryOperatorExpression {

	public NotExpression(final Expression expression) {
		super(expression);
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}


	@Override
	protected BoolType determineType(final Type expressionType) throws ExpressionSemanticException {
		// The operand type is compared by identity with the BoolType singleton, so any other type,
		// such as int32, throws here.
		if (expressionType != BoolType.getInstance()) {
			throw new UnsupportedTypeUsedInExpressionException(expressionType);
		}
		return BoolType.getInstance();
	}


	@Override
	public String getOperator() {
		return "!";
	}


	@Override
	public int getPrecedence() {
		return 13;
	}

}
