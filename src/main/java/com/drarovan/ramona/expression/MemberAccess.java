/*
 * Base for member access terms, printed as receiver, access operator and member name; subclasses
 * supply the operator and the name.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.io.IOException;
import java.io.Writer;

public abstract class MemberAccess extends Term
{
	protected MemberAccess(Expression expression)
	{
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		mExpression = expression;
	}
	
	public Expression getExpression()
	{
		return mExpression;
	}
	
	protected abstract String getAccessOperator();
	public abstract String getMemberName();
	
	@Override
	public void prettyPrint(Writer output) throws IOException
	{
		// The flag is true when the receiver's precedence is below this node's, or when the
		// receiver is any numeric literal, such as an Int32Literal.
		mExpression.prettyPrint(output, mExpression.getPrecedence() < getPrecedence() || mExpression instanceof NumericLiteral<?>);
		output.write(getAccessOperator());
		output.write(getMemberName());
	}
	
	protected final Expression mExpression;
}
