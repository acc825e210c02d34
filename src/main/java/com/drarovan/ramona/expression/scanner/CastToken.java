/*
 * Keyword token for cast; the scanner creates it when an identifier's text equals TEXT.
 */
package com.drarovan.ramona.expression.scanner;

public class CastToken extends Token {

	public CastToken(Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return TEXT;
	}
	
	public static final String TEXT = "cast";

}

// EOF //
