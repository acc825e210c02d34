/*
 * Reports that a metadata key has an unacceptable value, with a reason taken either from a string
 * or from a cause.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.util.ExceptionUtilities;

public class InvalidMetaDataValueException extends MetaDataValueException {

	public InvalidMetaDataValueException(final String keyName, String reason) {
		super(keyName);
		mReason = reason;
	}
	
	public InvalidMetaDataValueException(final String keyName, Throwable cause) {
		super(keyName, cause);
		// The reason is derived from the cause by ExceptionUtilities, so both constructors supply
		// one.
		mReason = ExceptionUtilities.getExceptionMessageOrClass(cause);
	}

	@Override
	protected Object[] getMessageParams() {
		// The parameters are the key name, followed by the reason.
		return new String[] { getKeyName(), mReason };
	}

	public String getReason() {
		return mReason;
	}
	
	private final String mReason;

}
