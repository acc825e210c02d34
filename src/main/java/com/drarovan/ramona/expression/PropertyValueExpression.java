package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IPropertyDefinition;
import com.drarovan.ramona.type.Type;

/**
 * Expression that accesses the value of a property on an object. <br>
 * Instances of this expression are created already checked.
 */
public class PropertyValueExpression extends MemberAccess {

	private final IPropertyDefinition mPropertyDefinition;


	public PropertyValueExpression(final Expression expression, final IPropertyDefinition propertyDefinition) {
		super(expression);

		// A property definition is required, because the name and type are read from it.
		assert RamonaModelDefinitionJavaProject.nick(propertyDefinition != null);
		mPropertyDefinition = propertyDefinition;
	}


	public IPropertyDefinition getPropertyDefinition() {
		return mPropertyDefinition;
	}


	@Override
	protected String getAccessOperator() {
		// Printed with "." because this is the checked form of a value access by name.
		return ".";
	}


	@Override
	public String getMemberName() {
		return mPropertyDefinition.getName();
	}


	@Override
	public boolean needsToBeChecked() {
		// Instances are created already checked, so checking must never reach checkImpl.
		return false;
	}


	@Override
	protected MemberAccess checkImpl(final SemanticContext context) throws ExpressionSemanticException {
		// Never needed; this expression is only created from an already checked expression.
		throw new IllegalStateException("This expression has already been checked");
	}


	@Override
	public Type getType() {
		// The result is the value type of the property's declared type, not the declared type
		// itself.
		return mPropertyDefinition.getType().getTypeOfValue();
	}


	@Override
	public Object accept(final ExpressionVisitor visitor) throws Exception {
		return visitor.visit(this);
	}
}
