/*
 * Two-character token for ||, extending Token directly rather than SingleCharToken.
 */
package com.drarovan.ramona.expression.scanner;

public class BooleanOrToken extends Token {

	public BooleanOrToken(final Location startLocation) {
		super(startLocation);
	}
	
	@Override
	public String getText() {
		return "||";
	}

}

// EOF //
