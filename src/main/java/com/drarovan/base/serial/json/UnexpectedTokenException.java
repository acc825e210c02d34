/*
 * Signals a serialization error at a scanner token; the message parameters are its type name, text
 * and start location, in that order.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.Token;
import com.drarovan.base.serial.SerializationException;

public class UnexpectedTokenException extends SerializationException {

	public UnexpectedTokenException(final Token token) {
		mToken = token;
	}

	public Token getToken() {
		return mToken;
	}

	@Override
	protected Object[] getMessageParams() {
		return new Object[] { mToken.getTokenTypeName(), mToken.getText(), mToken.getStartLocation().toString() };
	}

	private final Token mToken;

	private static final long serialVersionUID = 1545286384609618247L;

}
