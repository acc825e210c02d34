/*
 * The logical-and node: it prints as "&&" and binds at precedence 4, just above Or at 3, so a || b
 * && c needs no parentheses around the And.
 */
package com.drarovan.ramona.expression;

/**
 * {@code BooleanAndExpression}指代那种"与"表达式. 
 */
public class BooleanAndExpression extends BooleanBinaryOperatorExpression
{
    public BooleanAndExpression(Expression leftExpression, Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }
    
    @Override
    public String getOperator()
    {
        return "&&";
    }
    
    @Override
    public int getPrecedence()
    {
        return 4;
    }
    
    /**
     * Overrides the boolean base class's factory hook so that checking rebuilds an And node, not
     * some other operator, around the already checked operands.
     */
    @Override
    protected BooleanAndExpression createBoolOperatorExpression(Expression leftExpression,
        Expression rightExpression)
    {
        return new BooleanAndExpression(leftExpression, rightExpression);
    }

    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
}
