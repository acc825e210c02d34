/*
 * Holds the two operand expressions of an infix operator and supplies the behaviour its operator
 * subclasses share. A node needs checking while either operand still does. Pretty-printing writes
 * the left operand, then the subclass's operator text between single spaces, then the right
 * operand. Subclasses supply the operator text and the precedence, and the operands are set once
 * in the constructor.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.io.IOException;
import java.io.Writer;

public abstract class BinaryOperatorExpression extends Expression
{
    public BinaryOperatorExpression(Expression leftExpression, Expression rightExpression)
    {
        assert RamonaModelDefinitionJavaProject.nick(leftExpression != null);
        assert RamonaModelDefinitionJavaProject.nick(rightExpression != null);
        
        mLeftExpression = leftExpression;
        mRightExpression = rightExpression;
    }
    
    public Expression getLeftExpression()
    {
        return mLeftExpression;
    }
    
    public Expression getRightExpression()
    {
        return mRightExpression;
    }
    
    public abstract String getOperator();
    
    @Override
    public boolean needsToBeChecked()
    {
        return mLeftExpression.needsToBeChecked() || mRightExpression.needsToBeChecked();
    }
    
    @Override
    public void prettyPrint(Writer output) throws IOException
    {
        // An operand whose precedence is lower than this operator's gets the parenthesizing flag;
        // equal precedence does not. So an And (4) whose left operand is an Or (3) prints as (a ||
        // b) && c, while a nested And prints as a && b && c.
        mLeftExpression.prettyPrint(output, mLeftExpression.getPrecedence() < getPrecedence());
        output.write(' ');
        output.write(getOperator());
        output.write(' ');
        mRightExpression.prettyPrint(output, mRightExpression.getPrecedence() < getPrecedence());
    }

    protected final Expression mLeftExpression;
    protected final Expression mRightExpression;
}
