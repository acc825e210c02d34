/*
 * Token for a dot; a dot right after digits becomes part of a number.
 */
package com.drarovan.ramona.expression.scanner;

public class DotToken extends SingleCharToken {

	public DotToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return ".";
	}

}

// EOF //
