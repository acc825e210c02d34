package com.drarovan.ramona.expression.scanner;

import java.math.BigInteger;

/**
 * A token that represents an integral value, as opposed to e.g. a string
 * value.
 */
public abstract class IntegerLiteralToken extends NumericLiteralToken {
	
	/**
	 * Construct the given integer literal token.
	 * @param startLocation The start location of the token in the expression
	 *        source stream.
	 * @param endLocation The end location of the token in the expression
	 *        source stream.
	 * @param text The text representation of the integer in the source stream
	 *        (verbatim).
	 */
	protected IntegerLiteralToken(final Location startLocation, final Location endLocation, final String text) {
		super(startLocation, endLocation);
		mText = text;
	}
	
	@Override
	public String getText() {
		return mText;
	}
	
	/**
	 * Return the text representation of the integer in the source stream
	 * as a new <code>BigInteger</code> instance.
	 */
	public BigInteger asBigInteger() {
		// Builds a new instance from the stored text on every call. For the Int64 family, that
		// text comes from String.valueOf, so it is plain decimal.
		return new BigInteger(mText);
	}
	
	private final String mText;
	
}

// EOF //
