/*
 * Builds the multiplication node of an expression tree before semantic checking. It supplies the
 * "*" symbol, its precedence and visitor dispatch. It also overrides four factory hooks of
 * UncheckedBinaryOperatorExpression, which wrap a left and a right operand in the matching builtin
 * multiplication node for double, float, int32 or int64.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleMultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatMultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32MultiplyOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64MultiplyOperatorExpression;

/**
 * Expression for multiplying two numeric values, for example <code>a * b</code>.
 */
public class MultiplyOperatorExpression extends UncheckedBinaryOperatorExpression {

	public MultiplyOperatorExpression(Expression leftExpression, Expression rightExpression) {
		super(leftExpression, rightExpression);
	}


	@Override
	public String getOperator() {
		return "*";
	}


	@Override
	public int getPrecedence() {
		// 12 lies above the 11 of + and - and below the 13 of !.
		return 12;
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}


	/**
	 * Each hook only wraps the two operands it is given, unchanged and in order; choosing which
	 * hook applies to the operand types is not done here.
	 */
	@Override
	protected DoubleMultiplyOperatorExpression createDoubleExpression(final Expression leftExpression, final Expression rightExpression) {
		return new DoubleMultiplyOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected FloatMultiplyOperatorExpression createFloatExpression(final Expression leftExpression, final Expression rightExpression) {
		return new FloatMultiplyOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int32MultiplyOperatorExpression createInt32Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int32MultiplyOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int64MultiplyOperatorExpression createInt64Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int64MultiplyOperatorExpression(leftExpression, rightExpression);
	}

}
