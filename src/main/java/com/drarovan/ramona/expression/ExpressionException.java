/*
 * Abstract root of expression errors; protected constructors let only subclasses create one, bare
 * or wrapping a cause.
 */
package com.drarovan.ramona.expression;

import com.drarovan.base.util.ExceptionBase;

public abstract class ExpressionException extends ExceptionBase {

  private static final long serialVersionUID = -3513514875605437275L;

  protected ExpressionException() {
    super();
  }

  protected ExpressionException(Throwable cause) {
    super(cause);
  }

}
