/*
 * Generic >= node over two operands. Besides its operator text, precedence 9 and visitor dispatch,
 * it overrides five factories that wrap the same left and right operands in a typed >= node for
 * String, Double, Float, Int32 or Int64.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatGreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32GreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64GreaterThanEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringGreaterThanEqualsOperatorExpression;

public class GreaterThanEqualsExpression extends UncheckedComparisonOperatorExpression {

  /**
   * Both operands go to the superclass unchanged and in order.
   */
  public GreaterThanEqualsExpression(Expression leftExpression, Expression rightExpression) {
    super(leftExpression, rightExpression);
  }

  @Override
  public String getOperator() {
    return ">=";
  }

  @Override
  public int getPrecedence() {
    return 9;
  }

  @Override
  public Object accept(ExpressionVisitor visitor) throws Exception {
    // Dispatches to the generic visit overload, never to one of the typed ones.
    return visitor.visit(this);
  }

  /**
   * The return types narrow to the concrete typed classes, so code that calls an override through
   * this class gets the exact node type.
   */
  @Override
  protected StringGreaterThanEqualsOperatorExpression createCheckedStringExpression(Expression leftExpression,
      Expression rightExpression) {
    // Operands are passed in the order received, as in the other four factories.
    return new StringGreaterThanEqualsOperatorExpression(leftExpression, rightExpression);
  }

  @Override
  protected DoubleGreaterThanEqualsOperatorExpression createDoubleExpression(Expression leftExpression,
      Expression rightExpression) {
    return new DoubleGreaterThanEqualsOperatorExpression(leftExpression, rightExpression);
  }

  @Override
  protected FloatGreaterThanEqualsOperatorExpression createFloatExpression(Expression leftExpression,
      Expression rightExpression) {
    return new FloatGreaterThanEqualsOperatorExpression(leftExpression, rightExpression);
  }

  @Override
  protected Int32GreaterThanEqualsOperatorExpression createInt32Expression(Expression leftExpression,
      Expression rightExpression) {
    return new Int32GreaterThanEqualsOperatorExpression(leftExpression, rightExpression);
  }

  @Override
  protected Int64GreaterThanEqualsOperatorExpression createInt64Expression(Expression leftExpression,
      Expression rightExpression) {
    return new Int64GreaterThanEqualsOperatorExpression(leftExpression, rightExpression);
  }

}
