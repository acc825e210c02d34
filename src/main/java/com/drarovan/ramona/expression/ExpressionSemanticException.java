/*
 * Abstract error type that Expression.check and checkImpl declare; its constructors pass straight
 * to the parent's.
 */
package com.drarovan.ramona.expression;

public abstract class ExpressionSemanticException extends ExpressionException {

  private static final long serialVersionUID = 5532116903920582090L;

  protected ExpressionSemanticException() {
    super();
  }

  protected ExpressionSemanticException(Throwable cause) {
    super(cause);
  }

}
