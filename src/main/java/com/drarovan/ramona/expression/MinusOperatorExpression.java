/*
 * Builds the subtraction node of an expression tree before semantic checking. It supplies the "-"
 * symbol, its precedence and visitor dispatch. It also overrides four factory hooks of
 * UncheckedBinaryOperatorExpression, which wrap a left and a right operand in the matching builtin
 * subtraction node for double, float, int32 or int64.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleMinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatMinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32MinusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64MinusOperatorExpression;

/**
 * Expression for subtracting one numeric value from another.
 */
public class MinusOperatorExpression extends UncheckedBinaryOperatorExpression {

	public MinusOperatorExpression(Expression leftExpression, Expression rightExpression) {
		super(leftExpression, rightExpression);
	}


	@Override
	public String getOperator() {
		return "-";
	}


	@Override
	public int getPrecedence() {
		// This is the same value that PlusOperatorExpression returns, so - and + share one level,
		// which is below the 12 of *.
		return 11;
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}


	/**
	 * Each hook passes the operands on in the order it receives them, so a - b stays left minus
	 * right; this order matters because subtraction is not commutative.
	 */
	@Override
	protected DoubleMinusOperatorExpression createDoubleExpression(final Expression leftExpression, final Expression rightExpression) {
		return new DoubleMinusOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected FloatMinusOperatorExpression createFloatExpression(final Expression leftExpression, final Expression rightExpression) {
		return new FloatMinusOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int32MinusOperatorExpression createInt32Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int32MinusOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int64MinusOperatorExpression createInt64Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int64MinusOperatorExpression(leftExpression, rightExpression);
	}

}
