/*
 * Reports metadata whose stored class name cannot be used.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class InvalidMetaDataClassNameException extends SerializationException {
	
	public InvalidMetaDataClassNameException(String metaDataClassName) {
		mMetaDataClassName = metaDataClassName;
	}
	
	@Override
	protected Object[] getMessageParams() {
		// The rejected class name is the sole message parameter.
		return new Object[] { mMetaDataClassName };
	}
	
	private final String mMetaDataClassName;
}
