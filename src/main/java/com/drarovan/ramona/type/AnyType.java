/*
 * Singleton type named "any". The primitive, array and class types here count it as a supertype,
 * while it is the same type and a subtype only of itself.
 */
package com.drarovan.ramona.type;

public class AnyType extends Type {

	public static AnyType getInstance() {
		return INSTANCE;
	}

	public static final String NAME = "any";

	@Override
	public boolean isSameTypeAs(Type type) {
		return type == INSTANCE;
	}

	@Override
	public boolean isSubTypeOf(Type type) {
		return type == INSTANCE;
	}

	@Override
	public String toString() {
		return NAME;
	}

// private

	private static final AnyType INSTANCE = new AnyType();
}
