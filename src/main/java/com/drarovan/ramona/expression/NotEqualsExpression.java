/*
 * Builds the != node of an expression tree before semantic checking. It supplies the symbol, a
 * precedence of 8 and visitor dispatch. It also overrides seven factory hooks of its base class,
 * one for each operand kind: string, enum value, double, float, int32, int64 and object. Each hook
 * wraps the left and right operands in the matching builtin not-equals node and does nothing else
 * with them.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.EnumValueNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32NotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64NotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.ObjectNotEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringNotEqualsOperatorExpression;

/**
 * Expression for comparing two values for inequality.
 * It is possible to compare the following types:
 * <ul>
 * <li>Value based types of the same type: int32, int64, double, float.</li>
 * <li>enum values of the same enum.</li>
 * <li>Strings</li>
 * <li>object pointers of the same type</li>
 * </ul>
 */
public class NotEqualsExpression extends UncheckedEqualityComparisonOperator {

	public NotEqualsExpression(final Expression leftExpression, final Expression rightExpression) {
		super(leftExpression, rightExpression);
	}


	@Override
	public String getOperator() {
		return "!=";
	}


	@Override
	public int getPrecedence() {
		// 8 is below the 11 of + and - and the 12 of *.
		return 8;
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}


	/**
	 * String operands have a hook of their own, separate from the object hook declared further
	 * down.
	 */
	@Override
	protected StringNotEqualsOperatorExpression createCheckedStringExpression(final Expression leftExpression, final Expression rightExpression) {
		return new StringNotEqualsOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected EnumValueNotEqualsOperatorExpression createCheckedEnumExpression(final Expression leftExpression, final Expression rightExpression) {
		return new EnumValueNotEqualsOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected DoubleNotEqualsOperatorExpression createDoubleExpression(final Expression leftExpression, final Expression rightExpression) {
		return new DoubleNotEqualsOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected FloatNotEqualsOperatorExpression createFloatExpression(final Expression leftExpression, final Expression rightExpression) {
		return new FloatNotEqualsOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int32NotEqualsOperatorExpression createInt32Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int32NotEqualsOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int64NotEqualsOperatorExpression createInt64Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int64NotEqualsOperatorExpression(leftExpression, rightExpression);
	}


	/**
	 * Unlike the other hooks, this one declares the general BinaryOperatorExpression return type,
	 * even though it always returns an ObjectNotEqualsOperatorExpression.
	 */
	@Override
	protected BinaryOperatorExpression createCheckedObjectExpression(final Expression leftExpression, final Expression rightExpression) {
		return new ObjectNotEqualsOperatorExpression(leftExpression, rightExpression);
	}

}
