/*
 * Abstract base for built-in member accesses on an expression: the target expression goes to
 * MemberAccess, while a resolved member definition supplies the member's name and result type.
 * Nodes arrive already resolved, so checking is skipped and checkImpl must never be reached.
 */
package com.drarovan.ramona.expression.builtin;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;
import com.drarovan.ramona.expression.MemberAccess;
import com.drarovan.ramona.expression.SemanticContext;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;
import com.drarovan.ramona.type.Type;

public abstract class BuiltinMemberAccess extends MemberAccess
{

    /**
     * Both getMemberName and getType read this definition, so it fixes the node's name and type
     * for its whole life.
     */
    private final ITypeMemberDefinition mMemberDefinition;

    protected BuiltinMemberAccess(
            final Expression expression,
            final ITypeMemberDefinition memberDefinition)
    {
        super(expression);

        // These checks run only with assertions enabled; without them a null definition is stored
        // and fails later in getMemberName or getType.
        assert RamonaModelDefinitionJavaProject.nick(expression != null);
        assert RamonaModelDefinitionJavaProject.nick(memberDefinition != null);

        mMemberDefinition = memberDefinition;
    }

    @Override
    protected String getAccessOperator()
    {
        return ".";
    }

    public ITypeMemberDefinition getMemberDefinition()
    {
        return mMemberDefinition;
    }

    @Override
    public String getMemberName()
    {
        return mMemberDefinition.getName();
    }

    /**
     * The result type is whatever the member definition declares, not derived from the target
     * expression.
     */
    @Override
    public Type getType()
    {
        return mMemberDefinition.getType();
    }

    /**
     * False tells callers to skip checkImpl, since the member was resolved before construction.
     */
    @Override
    public boolean needsToBeChecked()
    {
        return false;
    }

    /**
     * Throws IllegalStateException instead of returning a MemberAccess, so a caller that ignores
     * needsToBeChecked fails here.
     */
    @Override
    protected MemberAccess checkImpl(final SemanticContext context) throws ExpressionSemanticException
    {
        throw new IllegalStateException("This path has already been checked or does not need to be checked");
    }

}
