package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IMemberDefinition;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;
import com.drarovan.ramona.type.BuiltinTypeMemberDefinition;
import com.drarovan.ramona.type.Type;

/**
 * Utility functions useful during semantic checking of expressions.
 */
final class SemanticCheckingUtilities {

	/**
	 * Checks a member access by value expression. Works the same way as {@link MemberValueAccessByName#checkImpl(SemanticContext)}, but this function can be used on existing parsed objects that we do not want to
	 * re-parse.
	 * @param expression the object to access the member of.
	 * @param memberName the name of the member to access.
	 * @return a checked expression to access a member of another object.
	 * @throws MemberDoesNotExistException if the object has no member with the specified name.
	 */
	public static Term checkMemberValueAccess(final Expression expression, final String memberName) throws ExpressionSemanticException {
		// Unlike the constructors of the access expressions, this does not reject a dotted member
		// name.
		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(memberName != null);
		assert RamonaModelDefinitionJavaProject.nick(!memberName.isEmpty());

		// Get the definition of the member to access.
		final Type type = expression.getType();

		assert RamonaModelDefinitionJavaProject.nick(type != null);
		final ITypeMemberDefinition memberDefinition = type.getTypeMemberDefinition(memberName);
		if (memberDefinition == null) {
			throw new MemberDoesNotExistException(type, memberName);
		}
		// The type's lookup must return the member under exactly the requested name.
		assert RamonaModelDefinitionJavaProject.nick(memberDefinition.getName().equals(memberName));

		// Create the value access expression and return it.
		if (memberDefinition instanceof IPropertyDefinition) {
			return new PropertyValueExpression(expression, (IPropertyDefinition) memberDefinition);
		} else if (memberDefinition instanceof IMemberDefinition) {
			return new ClassMemberAccess(expression, (IMemberDefinition) memberDefinition);
		} else {
			// Any remaining member kind is treated as builtin. Any other kind makes this cast
			// throw ClassCastException.
			return ((BuiltinTypeMemberDefinition) memberDefinition).createMemberAccess(expression);
		}
	}
}
