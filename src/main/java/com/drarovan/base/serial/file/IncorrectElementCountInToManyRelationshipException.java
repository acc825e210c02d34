/*
 * Reports that a to-many relationship in a document held a different number of elements than
 * expected, naming the property.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.projects.BaseSerialFileProject;

public class IncorrectElementCountInToManyRelationshipException extends DocumentConversionException {

	public IncorrectElementCountInToManyRelationshipException(PropertyIdentifier propertyIdentifier,
	    int expectedElementCount, int actualElementCount) {
		// The identifier must be non-null because getMessageParams calls toString on it.
		assert BaseSerialFileProject.nick(propertyIdentifier != null);
		mPropertyIdentifier = propertyIdentifier;
		mExpectedElementCount = expectedElementCount;
		mActualElementCount = actualElementCount;
	}
	
	@Override
	protected Object[] getMessageParams() {
		// Message parameters are, in order: the property name, the expected count and the actual
		// count.
		return new Object[] { mPropertyIdentifier.toString(), mExpectedElementCount, mActualElementCount };
	}
	
	private final PropertyIdentifier mPropertyIdentifier;
	private final int mExpectedElementCount;
	private final int mActualElementCount;

}
