/*
 * Fixes "*" and precedence as final for built-in multiplication, leaving result type and visitor
 * dispatch to subclasses.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;

public abstract class BuiltinMultiplyOperatorExpression extends BuiltinBinaryOperatorExpression {
  protected BuiltinMultiplyOperatorExpression(
      final Expression leftExpression,
      final Expression rightExpression) {
    super(leftExpression, rightExpression);
  }

  @Override public final String getOperator() {
    return "*";
  }

  /**
   * 12 ties with divide and is above plus and minus at 11.
   */
  @Override public final int getPrecedence() {
    return 12;
  }
}
