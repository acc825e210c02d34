/*
 * Abstract base grouping the Ceil member accesses; it adds nothing to BuiltinMemberAccess, so name
 * and type still come from the member definition.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

public abstract class CeilExpression extends BuiltinMemberAccess {
  protected CeilExpression(final Expression expression, final ITypeMemberDefinition memberDefinition) {
    super(expression, memberDefinition);
  }

}
