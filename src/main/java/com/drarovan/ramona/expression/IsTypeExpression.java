/*
 * Type test "expr is T" that always yields bool. Checking rebuilds the node from the checked
 * operand and the checked type. needsToBeChecked reports true when either of the two still needs
 * checking.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.Type;

import java.io.IOException;
import java.io.Writer;

public class IsTypeExpression extends Expression
{
	public IsTypeExpression(Expression expression, Type requiredType)
	{
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(requiredType != null);
		mExpression = expression;
		mRequiredType = requiredType;
	}
		
	public Expression getExpression()
	{
		return mExpression;
	}
	
	public Type getRequiredType()
	{
		return mRequiredType;
	}
	
	@Override
	public int getPrecedence()
	{
		// Shares precedence 9 with the comparison operators.
		return 9;
	}
	
	@Override
	public boolean needsToBeChecked()
	{
		return mExpression.needsToBeChecked() || mRequiredType.needsToBeChecked();
	}
	
	@Override
	protected Expression checkImpl(com.drarovan.ramona.expression.SemanticContext context) throws ExpressionSemanticException
	{
		// Returns a new node rather than updating this one, since both fields are final.
		return new IsTypeExpression(mExpression.check(context), mRequiredType.check(context));
	}

	@Override
	public BoolType getType()
	{
		return BoolType.getInstance();
	}
	
	@Override
	public void prettyPrint(Writer output) throws IOException
	{
		// The flag passed is true only when the operand's precedence is below 9, e.g. an "implies"
		// operand at 3. The type is then written through toString, after " is ".
		mExpression.prettyPrint(output, mExpression.getPrecedence() < getPrecedence());
		output.write(' ');
		output.write("is");
		output.write(' ');
		output.write(mRequiredType.toString());
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	private final Expression mExpression;
	private final Type mRequiredType;
}
