/*
 * Two-character token for >=, scanned when > is directly followed by =.
 */
package com.drarovan.ramona.expression.scanner;

public class GreaterThanEqualsToken extends Token {

	public GreaterThanEqualsToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return ">=";
	}

}

// EOF //
