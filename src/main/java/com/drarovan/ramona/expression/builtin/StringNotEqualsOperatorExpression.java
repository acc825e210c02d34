/*
 * Node for string inequality; BuiltinNotEqualsOperatorExpression keeps both operands, and accept
 * hands this, with its own static type, to the visitor so a string-specific overload can run.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;

public class StringNotEqualsOperatorExpression extends BuiltinNotEqualsOperatorExpression {

  public StringNotEqualsOperatorExpression(final Expression leftExpression, final Expression rightExpression) {
    super(leftExpression, rightExpression);
  }

  @Override
  public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }
}
