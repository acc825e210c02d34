/*
 * Signals a malformed or unsupported file header, with a textual reason.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class InvalidFileHeaderException extends SerializationException {

	public InvalidFileHeaderException(String reason) {
		mReason = reason;
	}
	
	@Override
	protected Object[] getMessageParams() {
		// The reason is the only message parameter.
		return new Object[] { mReason };
	}
	
	public String getReason() {
		return mReason;
	}
	
	private final String mReason;
	
}
