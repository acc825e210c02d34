/*
 * A member access that is already bound to a concrete member definition, so its name and type come
 * straight from that definition. Properties print with "$" as the access operator and all other
 * members with ".". checkImpl throws, and needsToBeChecked reflects only the target expression.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IMemberDefinition;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.type.Type;

public class ClassMemberAccess extends MemberAccess
{
    public ClassMemberAccess(Expression expression, IMemberDefinition memberDefinition)
    {
        super(expression);
        assert RamonaModelDefinitionJavaProject.nick(memberDefinition != null);
        
        mMemberDefinition = memberDefinition;
    }
    
    public IMemberDefinition getMemberDefinition()
    {
        return mMemberDefinition;
    }

    @Override
    public String getMemberName()
    {
        return mMemberDefinition.getName();
    }
    
    @Override
    public Type getType()
    {
        return mMemberDefinition.getType();
    }

    @Override
    protected String getAccessOperator()
    {
        // The operator depends only on the kind of definition: an IPropertyDefinition gives "$"
        // and any other definition gives ".".
        return (mMemberDefinition instanceof IPropertyDefinition) ? "$" : ".";
    }

    @Override
    public boolean needsToBeChecked()
    {
        // The member binding is already resolved, so only the target expression can still need
        // checking.
        return mExpression.needsToBeChecked();
    }

    @Override
    protected MemberAccess checkImpl(SemanticContext context) throws ExpressionSemanticException
    {
        throw new IllegalStateException("This expression has already been checked");
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    private final IMemberDefinition mMemberDefinition;
}
