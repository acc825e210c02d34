/*
 * Concrete ExpExpression node, built from a target expression and a member definition that are
 * passed straight to its parent.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class DoubleExpExpression extends ExpExpression {
  public DoubleExpExpression(final Expression expression, final ITypeMemberDefinition memberDefinition) {
    super(expression, memberDefinition);
  }

  /**
   * Repeating accept here makes visit resolve to the overload for this class; the visitor's return
   * value passes through unchanged.
   */
  @Override public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }
}
