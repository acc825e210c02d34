/*
 * Singleton type "color", a subtype only of itself and any, compared by identity. String
 * conversion wraps the expression in a ColorToStringExpression, which also receives the attribute
 * definition.
 */
package com.drarovan.ramona.type;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.Term;
import com.drarovan.ramona.expression.builtin.ColorToStringExpression;
import com.drarovan.ramona.model_interface.ITypeAttributeDefinition;

public class ColorType extends Type {

	public static ColorType getInstance() {
		return INSTANCE;
	}

	public static final String NAME = "color";

	/**
	 * The private constructor keeps INSTANCE the only object, which the identity checks rely on.
	 */
	private ColorType() {}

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
		return new ColorToStringExpression(expression, attrDef);
	}


// private

	private static final ColorType INSTANCE = new ColorType();
}
