/*
 * Token for a lone ! that the scanner finds not followed by =.
 */
package com.drarovan.ramona.expression.scanner;

public class ExclamationMarkToken extends SingleCharToken {

	public ExclamationMarkToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return "!";
	}

}

// EOF //
