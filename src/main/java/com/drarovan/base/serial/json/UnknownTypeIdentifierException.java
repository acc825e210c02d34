/*
 * Signals a serialization error for a string literal token, with the token's value and start
 * location as message parameters. The constructor is protected, so only this package or subclasses
 * create it.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.StringLiteralToken;
import com.drarovan.base.serial.SerializationException;

public class UnknownTypeIdentifierException extends SerializationException {

	protected UnknownTypeIdentifierException(final StringLiteralToken token) {
		mToken = token;
	}

	public StringLiteralToken getToken() {
		return mToken;
	}

	@Override
	protected Object[] getMessageParams() {
		return new Object[] { mToken.getValue(), mToken.getStartLocation().toString() };
	}

	private final StringLiteralToken mToken;

	private static final long serialVersionUID = -7957912358154068600L;

}
