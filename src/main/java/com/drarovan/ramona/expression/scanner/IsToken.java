/*
 * Keyword token for is, derived from KeywordToken and created when an identifier's text equals
 * TEXT.
 */
package com.drarovan.ramona.expression.scanner;

public class IsToken extends KeywordToken {

	// Construction //
	
	public IsToken(Location startLocation) {
		super(startLocation);
	}

	// Token implementation //
	
	@Override
	public String getText() {
		return TEXT;
	}
	
	public static final String TEXT = "is";

}

// EOF //
