package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionException;

/**
 * Base class for all expression evaluation exceptions.
 */
public abstract class ExpressionEvaluationException extends ExpressionException {

  /**
   * Construct a new expression exception in the specified expression
   */
  protected ExpressionEvaluationException(final Expression expression) {
    // Used when no underlying cause exists.
    mExpression = expression;
  }

  /**
   * Construct a new expression exception with the specified exception in the specified expression
   */
  protected ExpressionEvaluationException(final Expression expression, final Throwable throwable) {
    // Keeps the underlying failure as the cause while recording where it occurred.
    super(throwable);
    mExpression = expression;
  }

  /**
   * Get the expression in which the exception occurred
   */
  public Expression getExpression() {
    return mExpression;
  }

  /**
   * Protected so subclasses can build their message parameters from it directly. It is assigned
   * once by each constructor.
   */
  protected final Expression mExpression;
  private static final long serialVersionUID = -2103063275239776344L;

}
