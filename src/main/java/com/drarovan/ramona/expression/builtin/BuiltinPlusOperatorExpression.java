/*
 * Fixes "+" and precedence as final for built-in addition, leaving result type and visitor
 * dispatch to subclasses.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinPlusOperatorExpression extends BuiltinBinaryOperatorExpression {
  protected BuiltinPlusOperatorExpression(
      final Expression leftExpression,
      final Expression rightExpression) {
    super(leftExpression, rightExpression);
  }

  @Override public final String getOperator() {
    return "+";
  }

  /**
   * 11 ties with minus, below multiply and divide at 12 and above comparisons at 9.
   */
  @Override public final int getPrecedence() {
    return 11;
  }

}
