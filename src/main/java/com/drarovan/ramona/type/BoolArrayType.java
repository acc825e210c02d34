/*
 * Singleton type "bool[]" whose items are bool; its only supertypes are itself and any. The
 * private constructor allows just one instance, so identity comparison decides sameness.
 */
package com.drarovan.ramona.type;

public class BoolArrayType extends ArrayType {

	public static BoolArrayType getInstance() {
		return INSTANCE;
	}

	public static final String NAME = "bool[]";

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
	public BoolType getItemType() {
		return BoolType.getInstance();
	}

// private

	private static final BoolArrayType INSTANCE = new BoolArrayType();
	private BoolArrayType() {}
}
