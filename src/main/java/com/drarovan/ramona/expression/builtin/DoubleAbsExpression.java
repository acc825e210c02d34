/*
 * Concrete Abs member access; through AbsExpression its name and result type come straight from
 * the member definition given at construction.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class DoubleAbsExpression extends AbsExpression {
  public DoubleAbsExpression(final Expression expression, final ITypeMemberDefinition memberDefinition) {
    super(expression, memberDefinition);
  }

  /**
   * Each concrete class repeats this override so that visit resolves to the overload for its own
   * class rather than a base type.
   */
  @Override public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }
}
