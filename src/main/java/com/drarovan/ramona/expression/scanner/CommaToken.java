/*
 * Single-character token for a comma, produced by the scanner's switch.
 */
package com.drarovan.ramona.expression.scanner;

public class CommaToken extends SingleCharToken {

	public CommaToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return ",";
	}

}

// EOF //
