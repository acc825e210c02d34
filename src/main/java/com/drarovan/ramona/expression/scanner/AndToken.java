/*
 * Scanner token for a lone & that is not followed by another &.
 */
package com.drarovan.ramona.expression.scanner;

public class AndToken extends SingleCharToken {

	public AndToken(final Location startLocation) {
		super(startLocation);
	}

	@Override
	public String getText() {
		return "&";
	}

}

// EOF //
