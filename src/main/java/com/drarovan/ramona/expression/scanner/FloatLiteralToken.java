/*
 * Literal for a decimal number with an f or F suffix; the stored text omits the suffix and is
 * parsed once into a float.
 */
package com.drarovan.ramona.expression.scanner;

public class FloatLiteralToken extends LiteralToken {
	
	public FloatLiteralToken(final Location startLocation, final Location endLocation, final String text) {
		super(startLocation, endLocation);
		this.mText = text;
		this.mValue = Float.valueOf(text);
	}
	
	public float getValue() {
		return mValue;
	}
	
	@Override
	public String getText() {
		return mText;
	}
	
	private final String mText;
	private final float mValue;
	
}

// EOF //
