/*
 * Keyword token for implies, created when an identifier's text equals TEXT exactly, so Implies
 * stays an identifier.
 */
package com.drarovan.ramona.expression.scanner;

public class ImpliesToken extends Token {

	// Construction //
	
	public ImpliesToken(Location startLocation) {
		super(startLocation);
	}

	// Token implementation //
	
	@Override
	public String getText() {
		return TEXT;
	}
	
	public static final String TEXT = "implies";

}

// EOF //
