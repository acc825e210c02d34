/*
 * Singleton type "double[]" whose items are double; its only supertypes are itself and any. The
 * private constructor keeps one instance, so identity decides sameness.
 */
package com.drarovan.ramona.type;

public class DoubleArrayType extends ArrayType {

	public static DoubleArrayType getInstance() {
		return INSTANCE;
	}

	public static final String NAME = "double[]";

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
	public DoubleType getItemType() {
		return DoubleType.getInstance();
	}

// private

	private static final DoubleArrayType INSTANCE = new DoubleArrayType();
	private DoubleArrayType() {}
}
