/*
 * Type of model classes and interfaces, backed by a definition from which it takes its model, name
 * and members. Subtyping follows the definitions' inheritance, and any is a supertype of every
 * such type. Sameness is identity of the type object.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.model_interface.IClassOrInterfaceDefinition;
import com.drarovan.ramona.model_interface.IModel;
import com.drarovan.ramona.model_interface.ITypeMemberDefinition;

import java.util.List;

import static com.drarovan.projects.RamonaModelDefinitionJavaProject.nick;

public abstract class ClassOrInterfaceType extends Type {

	public abstract IClassOrInterfaceDefinition getClassDefinition();

	@Override
	public IModel getModel() {
		return getClassDefinition().getModel();
	}

	@Override
	public boolean isSubTypeOf(Type type) {
		assert nick(type != null);

		// any is handled first because AnyType is not a ClassOrInterfaceType and would otherwise
		// fail the check below.
		if(type == AnyType.getInstance())
			return true;

		if(!(type instanceof ClassOrInterfaceType))
			return false;

		return getClassDefinition().inherits(((ClassOrInterfaceType) type).getClassDefinition());
	}

	@Override
	public boolean isSameTypeAs(Type type) {
		return type == this;
	}

	@Override
	protected boolean hasBuiltinStringAttribute() {
		return false;
	}


	@Override
	public Expression createTypeConversionExpression(Expression fromExpression, Type toType) {
		assert nick(fromExpression != null);
		assert nick(toType != null);

		// A conversion to another class or interface is an upcast that needs no runtime work, so
		// the source expression is returned unchanged and the inheritance is only asserted. Any
		// other target type is handled by the Type base.
		if(toType instanceof ClassOrInterfaceType) {

		// only upcasts are supported

			assert nick(toType instanceof ClassOrInterfaceType);
			ClassOrInterfaceType classOrInterfaceType = (ClassOrInterfaceType) toType;
			assert nick(getClassDefinition().inherits(classOrInterfaceType.getClassDefinition()));

			return fromExpression;
		} else
			return super.createTypeConversionExpression(fromExpression, toType);
	}

// abstracts

	/**
	 * @return whether this is a class type
	 */
	@Override
	public abstract boolean isClassType();

	/**
	 * @return whether this is an interface type
	 */
	@Override
	public abstract boolean isInterfaceType();

// Object implementation

	@Override
	public String toString() {
		return getClassDefinition().getFullName();
	}

// Type implementation

    @Override
	public void listTypeMemberDefinitions(List<ITypeMemberDefinition> memberDefList) {
		// Members from the base come first, then the class definition's own members.
		super.listTypeMemberDefinitions(memberDefList);
		memberDefList.addAll(getClassDefinition().getMemberDefinitions());
	}
}
