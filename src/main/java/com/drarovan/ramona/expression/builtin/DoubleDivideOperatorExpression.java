/*
 * Built-in division whose result is the shared DoubleType instance, inheriting "/" and precedence
 * 12 from its base.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.type.DoubleType;

public class DoubleDivideOperatorExpression extends BuiltinDivideOperatorExpression {
  public DoubleDivideOperatorExpression(final Expression leftExpression, final Expression rightExpression) {
    super(leftExpression, rightExpression);
  }

  /**
   * visit(this) is bound at compile time to the overload for this class, so the visitor decides
   * the returned object.
   */
  @Override public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }

  /**
   * The covariant return narrows the result to DoubleType for callers holding this class.
   */
  @Override public DoubleType getType() {
    return DoubleType.getInstance();
  }
}
