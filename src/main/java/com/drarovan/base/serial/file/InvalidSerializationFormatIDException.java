/*
 * Signals a serialization format identifier that is not valid, with a message.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

public class InvalidSerializationFormatIDException extends SerializationException {

	public InvalidSerializationFormatIDException(String message) {
		mMessage = message;
	}
	
	@Override
	protected Object[] getMessageParams() {
		// The stored message is passed through as the only parameter.
		return new Object[] { mMessage };
	}

	private final String mMessage;
	
}
