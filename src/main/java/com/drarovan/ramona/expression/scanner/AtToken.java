/*
 * Single-character token for @, created by the scanner's single-character switch.
 */
package com.drarovan.ramona.expression.scanner;

public class AtToken extends SingleCharToken {

	public AtToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return "@";
	}

}

// EOF //
