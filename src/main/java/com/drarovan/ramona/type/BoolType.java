/*
 * Singleton type "bool", a subtype only of itself and any, compared by identity. Converting a bool
 * to a string wraps the expression in a BoolToStringExpression, which also receives the attribute
 * definition.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.builtin.BoolToStringExpression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;

public class BoolType extends Type {

	public static BoolType getInstance() {
		return INSTANCE;
	}

	public static final String NAME = "bool";

	/**
	 * The private constructor keeps INSTANCE the only object, which the identity checks rely on.
	 */
	private BoolType() {}

	@Override
	public String toString() {
		return NAME;
	}

	@Override
	public boolean isSubTypeOf(Type type) {
		return this == type || type == AnyType.getInstance();
	}

	@Override
	public boolean isSameTypeAs(Type type) {
		return this == type;
	}

	@Override
	protected Term createConvertToStringExpression(Expression expression, ITypeAttributeDefinition attrDef) {
		return new BoolToStringExpression(expression, attrDef);
	}

	/**
	 * The JVM descriptor "I" is the int descriptor, so bool values are represented as ints at that
	 * level.
	 */
	@Override
	public String getJVMTypeString() {
		return "I";
	}

// private

	private static final BoolType INSTANCE = new BoolType();
}
