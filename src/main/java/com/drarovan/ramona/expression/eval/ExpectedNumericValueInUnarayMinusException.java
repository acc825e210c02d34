package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.UnaryMinusExpression;

/**
 * Exception thrown when an unary minus expression is evaluated but the right-hand-side expression is not numeric.
 */
public class ExpectedNumericValueInUnarayMinusException extends ExpressionEvaluationException {

  public ExpectedNumericValueInUnarayMinusException(final UnaryMinusExpression expression, final Object value) {
    super(expression);
    mValue = value;
  }

  /**
   * @see com.drarovan.ramona.expression.eval.ExpressionEvaluationException#getExpression()
   */
  @Override
  public UnaryMinusExpression getExpression() {
    // The cast holds because the only constructor takes a UnaryMinusExpression.
    return (UnaryMinusExpression) super.getExpression();
  }

  /**
   * Get the value (non-numeric) that was the result of the right-hand side evaluation.
   */
  public Object getValue() {
    return mValue;
  }

  private final Object mValue;

  /**
   * @see com.drarovan.ramona.expression.eval.ExpressionEvaluationException#getMessageParams()
   */
  @Override
  protected Object[] getMessageParams() {
    // The parameters are the expression text, then the offending value's text. A null value throws
    // here while the message is being built.
    return new Object[]{mExpression.toString(), mValue.toString()};
  }

  private static final long serialVersionUID = 6500542904056096412L;

}
