/*
 * Member-access node for converting a string to lower case; BuiltinMemberAccess keeps the target
 * expression and member definition, and accept routes to the visitor overload for this type.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionVisitor;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public class StringToLowerCaseExpression extends BuiltinMemberAccess {

  public StringToLowerCaseExpression(final Expression expression, final ITypeMemberDefinition memberDefinition) {
    super(expression, memberDefinition);
  }

  @Override
  public Object accept(final ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }
}
