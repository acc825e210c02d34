package com.drarovan.ramona.reflection;

import com.drarovan.ramona.core.EnumValue;

/**
 * Model extension of the {@linkplain com.drarovan.ramona.type.EnumType type} concept.
 * 
 * <p>
 * Each enumeration type refers to a specific enumeration.
 * 
 * <p>
 * <i>Related topics:</i> See {@linkplain EnumDefinition enumeration definitions} for an introduction
 * to enumerations.
 */
public class EnumType extends com.drarovan.ramona.type.EnumType {

	/** @exclude INTERNAL USE ONLY */
	EnumType(EnumDefinition<? extends EnumValue> enumDefinition) {
		// The constructor is package-private; EnumDefinition creates exactly one instance per
		// enumeration in its field initializer and passes itself in.
		mEnumDefinition = enumDefinition;
	}

	/** Returns the enumeration definition of this enumeration type. */
	@Override
	public EnumDefinition<? extends EnumValue> getEnumDefinition() {
		return mEnumDefinition;
	}

	private final EnumDefinition<? extends EnumValue> mEnumDefinition;
}
