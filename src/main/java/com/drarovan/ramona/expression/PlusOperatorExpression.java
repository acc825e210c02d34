/*
 * Builds the + node, which serves both numeric addition and string concatenation. The numeric
 * cases use the same factory hooks as - and *. Concatenation is handled by overriding
 * createCheckedExpression: when either operand is a string, the other operand is wrapped in an
 * access to its builtin "string" member. Both operands are then combined in a
 * StringConcatExpression.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.expression.builtin.DoublePlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.FloatPlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int32PlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.Int64PlusOperatorExpression;
import com.drarovan.ramona.expression.builtin.StringConcatExpression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;
import com.drarovan.ramona.type.BuiltinTypeMemberDefinition;
import com.drarovan.ramona.type.StringType;
import com.drarovan.ramona.type.Type;

/**
 * Expression for adding two expressions together.
 * This expression can be used to add two numbers or to concatenate strings. If one operand is a string, the other
 * one is converted using its "string" member.
 */
public class PlusOperatorExpression extends UncheckedBinaryOperatorExpression {

	public PlusOperatorExpression(Expression leftExpression, Expression rightExpression) {
		super(leftExpression, rightExpression);
	}


	@Override
	public String getOperator() {
		return "+";
	}


	@Override
	public int getPrecedence() {
		return 11;
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}


	@Override
	protected BinaryOperatorExpression createCheckedExpression(Expression leftExpression, Expression rightExpression)
				throws ExpressionSemanticException {
		// The operand types are read once here, so the exceptions below report the original types
		// even after an operand has been wrapped.
		final Type leftType = leftExpression.getType();
		final Type rightType = rightExpression.getType();
		// For example, int32 + int64 has no string side and is handed to the base implementation
		// unchanged, while int32 + string goes on to the concatenation path.
		if (leftType != StringType.getInstance() && rightType != StringType.getInstance()) {
			// Adaption is only needed for string concatenation.
			return super.createCheckedExpression(leftExpression, rightExpression);
		}

		// Convert all expressions into string typed expressions by applying the string attribute to types if a string expression is missing.
		if (leftType != StringType.getInstance()) {
			// The non-string operand's type must offer a member named "string", otherwise both
			// original types are reported. For example, with an int32 on the left and a string on
			// the right, the left operand is replaced by an access to the int32 type's string
			// member.
			final BuiltinTypeMemberDefinition stringAttribute = (BuiltinTypeMemberDefinition) leftType.getTypeMemberDefinition("string");
			if (stringAttribute == null) {
				throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
			}
			assert RamonaModelDefinitionJavaProject.nick(stringAttribute.getType() == StringType.getInstance());
			leftExpression = stringAttribute.createMemberAccess(leftExpression);
			assert RamonaModelDefinitionJavaProject.nick(leftExpression.getType() == StringType.getInstance());
		}
		// The right side is handled independently in the same way, so a string on the left joined
		// with a convertible type on the right also concatenates.
		if (rightType != StringType.getInstance()) {
			final BuiltinTypeMemberDefinition stringAttribute = (BuiltinTypeMemberDefinition) rightType.getTypeMemberDefinition("string");
			if (stringAttribute == null) {
				throw new UnsupportedTypesUsedInExpressionException(leftType, rightType);
			}
			assert RamonaModelDefinitionJavaProject.nick(stringAttribute instanceof ITypeAttributeDefinition);
			assert RamonaModelDefinitionJavaProject.nick(stringAttribute.getType() == StringType.getInstance());
			rightExpression = stringAttribute.createMemberAccess(rightExpression);
			assert RamonaModelDefinitionJavaProject.nick(rightExpression.getType() == StringType.getInstance());
		}

		// Both operands are string-typed at this point; if both were strings to begin with, they
		// pass through unwrapped.
		return new StringConcatExpression(leftExpression, rightExpression);
	}


	/**
	 * Each numeric hook only wraps the two operands in the matching builtin addition node.
	 */
	@Override
	protected DoublePlusOperatorExpression createDoubleExpression(final Expression leftExpression, final Expression rightExpression) {
		return new DoublePlusOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected FloatPlusOperatorExpression createFloatExpression(final Expression leftExpression, final Expression rightExpression) {
		return new FloatPlusOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int32PlusOperatorExpression createInt32Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int32PlusOperatorExpression(leftExpression, rightExpression);
	}


	@Override
	protected Int64PlusOperatorExpression createInt64Expression(final Expression leftExpression, final Expression rightExpression) {
		return new Int64PlusOperatorExpression(leftExpression, rightExpression);
	}

}
