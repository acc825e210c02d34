/*
 * Singleton type "byte[]", a subtype only of itself and any, compared by identity. Its item type
 * is reported as Int32Type rather than a separate byte type.
 */
package com.drarovan.ramona.type;

public class ByteArrayType extends ArrayType {

	public static ByteArrayType getInstance() {
		return INSTANCE;
	}

	private ByteArrayType() {}

	public static final String NAME = "byte[]";


// Type implementation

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

// ArrayType implementation

	@Override
	public Type getItemType() {
		return Int32Type.getInstance();
	}


// private

	private static final ByteArrayType INSTANCE = new ByteArrayType();
}
