/*
 * Concrete ">=" node whose type is BoolType through BuiltinComparisonOperatorExpression and whose
 * precedence is 9.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class DoubleGreaterThanEqualsOperatorExpression extends BuiltinGreaterThanEqualsOperatorExpression {
  public DoubleGreaterThanEqualsOperatorExpression(final Expression leftExpression, final Expression rightExpression) {
    super(leftExpression, rightExpression);
  }

  /**
   * The override exists so visit resolves to the overload for this class; the visitor's result and
   * exceptions pass through.
   */
  @Override public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }
}
