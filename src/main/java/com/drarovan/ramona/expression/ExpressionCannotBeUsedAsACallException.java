/*
 * Marker semantic-check error with no fields beyond its serialization id.
 */
package com.drarovan.ramona.expression;

public class ExpressionCannotBeUsedAsACallException extends ExpressionSemanticException {

  private static final long serialVersionUID = 3647590546338679581L;
}
