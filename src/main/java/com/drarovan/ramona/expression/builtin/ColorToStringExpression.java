/*
 * Concrete built-in member access for ColorToString; its name and result type come from the member
 * definition passed in, and it is never semantically checked.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class ColorToStringExpression extends BuiltinMemberAccess {
  public ColorToStringExpression(final Expression expression, final ITypeMemberDefinition memberDefinition) {
    super(expression, memberDefinition);
  }

  /**
   * Passing this makes overload resolution choose the visitor method for this exact class;
   * whatever the visitor returns or throws passes through.
   */
  @Override public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }
}
