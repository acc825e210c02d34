/*
 * The equality node before types are resolved: it prints as "==" with precedence 8. It overrides
 * hooks of UncheckedEqualityComparisonOperator, one for each kind of typed equality node: strings,
 * enum values, objects, and the four numeric kinds. Each hook passes the given operands, in order,
 * to the matching builtin node.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.expression.builtin.DoubleEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.EnumValueEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32EqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64EqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.ObjectEqualsOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringEqualsOperatorExpression;

/**
 * {@code EqualsExpression} 指代某个值用另一个值相等的表达式.
 */
public class EqualsExpression extends UncheckedEqualityComparisonOperator
{
    public EqualsExpression(Expression leftExpression, Expression rightExpression)
    {
        super(leftExpression, rightExpression);
    }
    
    @Override
    public String getOperator()
    {
        return "==";
    }
    
    @Override
    public int getPrecedence()
    {
        // 8 sits between the boolean operators and division. So a == b && c and a / b == c print
        // without parentheses, while (a || b) == c keeps them.
        return 8;
    }
    
    @Override
    public Object accept(ExpressionVisitor visitor) throws Exception
    {
        return visitor.visit(this);
    }
    
    /**
     * String, enum and object comparisons go through separate createChecked hooks, apart from the
     * four numeric create hooks that DivideOperatorExpression also overrides.
     */
    @Override
    protected StringEqualsOperatorExpression createCheckedStringExpression(
        Expression leftExpression, Expression rightExpression)
    {
        return new StringEqualsOperatorExpression(leftExpression, rightExpression);
    }

    @Override
    protected EnumValueEqualsOperatorExpression createCheckedEnumExpression(
        Expression leftExpression, Expression rightExpression)
    {
        return new EnumValueEqualsOperatorExpression(leftExpression, rightExpression);
    }

    @Override
    protected DoubleEqualsOperatorExpression createDoubleExpression(
        Expression leftExpression, Expression rightExpression)
    {
        return new DoubleEqualsOperatorExpression(leftExpression, rightExpression);
    }

    @Override
    protected FloatEqualsOperatorExpression createFloatExpression(
        Expression leftExpression, Expression rightExpression)
    {
        return new FloatEqualsOperatorExpression(leftExpression, rightExpression);
    }

    @Override
    protected Int32EqualsOperatorExpression createInt32Expression(
        Expression leftExpression, Expression rightExpression)
    {
        return new Int32EqualsOperatorExpression(leftExpression, rightExpression);
    }

    @Override
    protected Int64EqualsOperatorExpression createInt64Expression(
        Expression leftExpression, Expression rightExpression)
    {
        return new Int64EqualsOperatorExpression(leftExpression, rightExpression);
    }

    /**
     * This hook's declared return type is the general BinaryOperatorExpression, unlike the others,
     * which name the exact node class they build.
     */
    @Override
    protected BinaryOperatorExpression createCheckedObjectExpression(Expression leftExpression, Expression rightExpression)
    {
        return new ObjectEqualsOperatorExpression(leftExpression, rightExpression);
    }
}
