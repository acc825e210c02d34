/*
 * Reports that a document property element had a different element class than the one required.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.base.serial.dom.PropertyElement;

public class IncorrectPropertyElementTypeException extends DocumentConversionException {

	/**
	 * None of the three arguments may be null, because getMessageParams calls toString on each of
	 * them.
	 */
	public IncorrectPropertyElementTypeException(PropertyIdentifier propertyIdentifier,
	    Class<? extends PropertyElement> expectedType, Class<? extends PropertyElement> actualType) {
		mPropertyIdentifier = propertyIdentifier;
		mExpectedType = expectedType;
		mActualType = actualType;
	}
	
	@Override
	protected Object[] getMessageParams() {
		// Parameters are ordered as property, expected type, actual type.
		return new String[] { mPropertyIdentifier.toString(), mExpectedType.toString(), mActualType.toString() };
	}
	
	private final PropertyIdentifier mPropertyIdentifier;
	private final Class<? extends PropertyElement> mExpectedType;
	private final Class<? extends PropertyElement> mActualType;

}
