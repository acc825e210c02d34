/*
 * Literal for a decimal number with no f suffix; it keeps the scanned text and parses it once, so
 * 2.50 keeps text 2.50 and value 2.5.
 */
package com.drarovan.ramona.expression.scanner;

public class DoubleLiteralToken extends LiteralToken {
	
	public DoubleLiteralToken(final Location startLocation, final Location endLocation, final String text) {
		super(startLocation, endLocation);
		this.mText = text;
		this.mValue = Double.valueOf(text);
	}
	
	public double getValue() {
		return mValue;
	}
	
	@Override
	public String getText() {
		return mText;
	}
	
	private final String mText;
	private final double mValue;
	
}

// EOF //
