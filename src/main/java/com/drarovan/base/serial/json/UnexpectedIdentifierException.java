/*
 * Signals a serialization error tied to a string literal token; the message is built from the
 * token's raw text and its start location.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.StringLiteralToken;
import com.drarovan.base.serial.SerializationException;

public class UnexpectedIdentifierException extends SerializationException {

	public UnexpectedIdentifierException(final StringLiteralToken token) {
		mToken = token;
	}

	public StringLiteralToken getToken() {
		return mToken;
	}

	@Override
	protected Object[] getMessageParams() {
		// Uses getText, the raw token text, while UnknownTypeIdentifierException uses getValue.
		return new Object[] { mToken.getText(), mToken.getStartLocation().toString() };
	}

	private final StringLiteralToken mToken;

	private static final long serialVersionUID = 1545286384609618247L;

}
