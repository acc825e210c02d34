/*
 * Fixes "-" and precedence as final for built-in subtraction, leaving result type and visitor
 * dispatch to subclasses.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinMinusOperatorExpression extends BuiltinBinaryOperatorExpression {
  protected BuiltinMinusOperatorExpression(
      final Expression leftExpression,
      final Expression rightExpression) {
    super(leftExpression, rightExpression);
  }

  @Override public final String getOperator() {
    return "-";
  }

  /**
   * 11 ties with plus and is below multiply and divide at 12.
   */
  @Override public final int getPrecedence() {
    return 11;
  }
}
