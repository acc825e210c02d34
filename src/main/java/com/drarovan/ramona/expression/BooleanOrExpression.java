/*
 * The logical-or node: it prints as "||" and has precedence 3, the lowest of the binary operators
 * here, so it is parenthesized whenever it is an operand of && (4) or of a higher operator.
 */
package com.drarovan.ramona.expression;

/**
 * {@code BooleanOrExpression} 指代那种"或"表达式.
 */
public class BooleanOrExpression extends BooleanBinaryOperatorExpression
{
    public BooleanOrExpression(Expression leftExpression, Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }
    
    @Override
    public String getOperator()
    {
        return "||";
    }
    
    @Override
    public int getPrecedence()
    {
        return 3;
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    /**
     * The inherited boolean check calls this to build a new Or around the checked operands.
     */
    @Override
    protected BooleanOrExpression createBoolOperatorExpression(Expression leftExpression,
        Expression rightExpression)
    {
        return new BooleanOrExpression(leftExpression, rightExpression);
    }
}
