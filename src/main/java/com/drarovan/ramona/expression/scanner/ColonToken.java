/*
 * Single-character token for :, produced by the scanner's single-character switch.
 */
package com.drarovan.ramona.expression.scanner;

public class ColonToken extends SingleCharToken {

	public ColonToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return ":";
	}

}

// EOF //
