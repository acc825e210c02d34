/*
 * Token for a lone | that the scanner finds not followed by |.
 */
package com.drarovan.ramona.expression.scanner;

public class BarToken extends SingleCharToken {

	public BarToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return "|";
	}

}

// EOF //
