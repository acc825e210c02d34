/*
 * A ternary node whose checking updates its own fields instead of building a new node. Checking
 * first resolves the condition, wrapping a ValueType.BOOL condition in a GetValueExpression so
 * that the condition ends up with the plain boolean type. It then checks both branches and stores
 * whichever branch type the other is a subtype of as the result type. mType stays null until
 * checking succeeds, so getType asserts that checking has run.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.builtin.GetValueExpression;
import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.Type;
import com.drarovan.ramona.type.ValueType;

import java.io.IOException;
import java.io.Writer;

/**
 * {@code ConditionalExpression} 指代那些根据一个布尔值表达式的结果来决定使用两个值之一的表达式. 
 * 这类表达式是根据这样的语法来表示的: "{@code condition ? trueValue : falseValue}" 
 * 其中{@code condition} 表示某个布尔型表达式的值, {@code trueValue} 
 * 指代当{@code condition} 的值为 {@code true}时使用的值表达式, {@code falseValue}
 * 指代当{@code condition} 的值为{@code false}时使用的值表达式. 
 */
public class ConditionalExpression extends Expression
{
    public ConditionalExpression(Expression condition, Expression trueValue,
        Expression falseValue)
    {
        assert RamonaModelDefinitionJavaProject.nick(condition != null);
        assert RamonaModelDefinitionJavaProject.nick(trueValue != null);
        assert RamonaModelDefinitionJavaProject.nick(falseValue != null);
        
        mCondition = condition;
        mTrueValue = trueValue;
        mFalseValue = falseValue;
    }
    
    public Expression getCondition()
    {
        return mCondition;
    }
 
    public Expression getTrueValue()
    {
        return mTrueValue;
    }

    public Expression getFalseValue()
    {
        return mFalseValue;
    }
    
    @Override
    public boolean needsToBeChecked()
    {
        return mCondition.needsToBeChecked() || mTrueValue.needsToBeChecked()
            || mFalseValue.needsToBeChecked();
    }
    
    @Override
    protected ConditionalExpression checkImpl(SemanticContext context)
        throws ExpressionSemanticException
    {
        // On entry, some part of the node must still need checking.
        assert RamonaModelDefinitionJavaProject.nick(needsToBeChecked());
        
        // Each field is replaced as soon as its part is checked, so if a later step throws, the
        // earlier fields keep their checked forms.
        mCondition = mCondition.check(context);
        final Type conditionType = mCondition.getType();
        // A ValueType.BOOL condition is accepted by wrapping it with that type's value-reading
        // member definition. Any type other than ValueType.BOOL or the plain boolean singleton is
        // rejected.
        if (conditionType == ValueType.BOOL)
        {
            mCondition = new GetValueExpression(mCondition, ValueType.BOOL.getGetValueMemberDefinition());
        }
        else if (conditionType != BoolType.getInstance())
        {
            throw new UnsupportedTypeUsedInExpressionException(conditionType);
        }

        assert RamonaModelDefinitionJavaProject.nick(mCondition.getType() == BoolType.getInstance());

        mTrueValue = mTrueValue.check(context);
        mFalseValue = mFalseValue.check(context); 
        
        final Type trueType = mTrueValue.getType();
        final Type falseType = mFalseValue.getType();
        // The true branch's type is tested first, so when each type is a subtype of the other, the
        // false branch's type is the one stored. Types where neither is a subtype of the other
        // throw with both types.
        if (trueType.isSubTypeOf(falseType))
        {
            mType = falseType;
        }
        else if (falseType.isSubTypeOf(trueType))
        {
            mType = trueType;
        }
        else
        {
            throw new UnsupportedTypesUsedInExpressionException(trueType, falseType);
        }

        // Once all three parts are checked, needsToBeChecked must report false for this node.
        assert RamonaModelDefinitionJavaProject.nick(!needsToBeChecked());

        return this;
    }

    @Override
    public int getPrecedence()
    {
        // 1 is the lowest precedence here, so a conditional used as an operand of any other
        // operator is parenthesized.
        return 1;
    }

    @Override
    public Type getType()
    {
        assert RamonaModelDefinitionJavaProject.nick(mType != null);
        
        return mType;
    }
    
    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        // A condition of equal precedence (a nested conditional) is parenthesized as well
        mCondition.prettyPrint(output, mCondition.getPrecedence() <= getPrecedence());
        output.write(" ? ");
        // Branches are parenthesized only for strictly lower precedence, so a nested conditional
        // in a branch prints bare, as in a ? b : c ? d : e.
        mTrueValue.prettyPrint(output, mTrueValue.getPrecedence() < getPrecedence());
        output.write(" : ");
        mFalseValue.prettyPrint(output, mFalseValue.getPrecedence() < getPrecedence());
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    /**
     * These fields are not final because checkImpl replaces them with their checked forms.
     */
    private Expression mCondition;
    private Expression mTrueValue;
    private Expression mFalseValue;
    private Type mType;
}
