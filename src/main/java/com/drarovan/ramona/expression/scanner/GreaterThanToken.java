/*
 * Token for a > that the scanner finds not followed by =.
 */
package com.drarovan.ramona.expression.scanner;

public class GreaterThanToken extends SingleCharToken {

	public GreaterThanToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return ">";
	}

}

// EOF //
