/*
 * Concrete Ceil member access; through CeilExpression its name and result type come straight from
 * the member definition given at construction.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class DoubleCeilExpression extends CeilExpression {
  public DoubleCeilExpression(final Expression expression, final ITypeMemberDefinition memberDefinition) {
    super(expression, memberDefinition);
  }

  /**
   * Repeating this override in each concrete class makes visit resolve to the overload for this
   * class, not for a base type.
   */
  @Override public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }
}
