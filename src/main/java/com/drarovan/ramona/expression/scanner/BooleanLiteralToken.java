/*
 * Literal token for the keywords true and false; the scanner matches identifier text against
 * TRUE_TEXT and FALSE_TEXT, and getText rebuilds the keyword from the stored boolean.
 */
package com.drarovan.ramona.expression.scanner;

public class BooleanLiteralToken extends LiteralToken {
	
	public BooleanLiteralToken(final Location startLocation, final Location endLocation, final boolean value) {
		super(startLocation, endLocation);
		this.mValue = value;
	}
	
	public boolean getValue() {
		return mValue;
	}

	@Override
	public String getText() {
		return mValue ? TRUE_TEXT : FALSE_TEXT;
	}
	
	private final boolean mValue;
	
	public static final String TRUE_TEXT = "true";
	public static final String FALSE_TEXT = "false";
	
}

// EOF //
