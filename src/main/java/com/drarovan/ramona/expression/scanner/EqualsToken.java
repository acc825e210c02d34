/*
 * Two-character token for ==, scanned when = is followed by another =.
 */
package com.drarovan.ramona.expression.scanner;

public class EqualsToken extends Token {

	public EqualsToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return "==";
	}

}

// EOF //
