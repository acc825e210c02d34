/*
 * Evaluation error for a failed type cast, carrying the cast expression and the source and target
 * class definitions. The getters expose both classes, and getMessageParams turns them into message
 * arguments.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.expression.TypeCastExpression;
import com.drarovan.ramona.reflection.ClassDefinition;

/**
 * This exception is thrown when an invalid cast between two types is attempted.
 */
public class BadTypeCastException extends ExpressionEvaluationException {

  private final ClassDefinition<? extends ModelObject> mFromClass;
  private final ClassDefinition<? extends ModelObject> mToClass;

  public BadTypeCastException(final TypeCastExpression expression,
                              final ClassDefinition<? extends ModelObject> fromClass,
                              final ClassDefinition<? extends ModelObject> toClass) {
    super(expression);
    mFromClass = fromClass;
    mToClass = toClass;
  }

  public ClassDefinition<? extends ModelObject> getFromClass() {
    return mFromClass;
  }

  public ClassDefinition<? extends ModelObject> getToClass() {
    return mToClass;
  }

  @Override
  protected Object[] getMessageParams() {
    // Three arguments in a fixed order: expression text, source class full name, then target class
    // full name; any message built from these parameters depends on this order.
    return new Object[]{getExpression().toString(), mFromClass.getFullName(), mToClass.getFullName()};
  }
}
