package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;
import com.drarovan.ramona.type.Type;

/**
 * Expression that accesses a property of an object from another expression by the property's name,
 * using the <code>$</code> operator.
 */
public class PropertyAccessByName extends MemberAccess {

	private final String mPropertyName;


	public PropertyAccessByName(final Expression expression, final String propertyName) {
		super(expression);

		assert RamonaModelDefinitionJavaProject.nick(expression != null);
		assert RamonaModelDefinitionJavaProject.nick(propertyName != null);
		assert RamonaModelDefinitionJavaProject.nick(!propertyName.isEmpty());
		// As with "." access, the name must be a single non-empty name with no dot.
		assert RamonaModelDefinitionJavaProject.nick(propertyName.indexOf('.') == -1);

		mPropertyName = propertyName;
	}


	@Override
	public String getMemberName() {
		return mPropertyName;
	}


	@Override
	protected ClassMemberAccess checkImpl(final SemanticContext context) throws ExpressionSemanticException {
		// Get the object to access the property of.
		final Expression expression = mExpression.check(context);

		// Get and verify the definition of the property to access.
		final Type type = expression.getType();

		assert RamonaModelDefinitionJavaProject.nick(type != null);
		// A missing member and a member that is not a property fail differently. The first names
		// the type and the member, and the second carries no parameters.
		final ITypeMemberDefinition memberDefinition = type.getTypeMemberDefinition(mPropertyName);
		if (memberDefinition == null) {
			throw new MemberDoesNotExistException(type, mPropertyName);
		}
		if (memberDefinition instanceof IPropertyDefinition) {
			// Unlike "." access, which gives a PropertyValueExpression for the same property, "$"
			// gives a ClassMemberAccess.
			return new ClassMemberAccess(expression, (IPropertyDefinition) memberDefinition);
		}
		// Trying to access a non-property member with the property operator ("$").
		throw new DollarShouldOnlyBeUsedToAccessPropertiesException();
	}


	@Override
	protected String getAccessOperator() {
		return "$";
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}
}
