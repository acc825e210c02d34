/*
 * Signals that a float value read at a token lies outside a range, and keeps the value and both
 * bounds for callers.
 */
package com.drarovan.base.serial.json;

import com.drarovan.base.json.scanner.Token;
import com.drarovan.base.serial.SerializationException;

public class ValueOutOfRangeException extends SerializationException {

	public ValueOutOfRangeException(final Token token, final float value, final float minValue, final float maxValue) {
		mToken = token;
		mValue = value;
		mMinValue = minValue;
		mMaxValue = maxValue;
	}

	public Token getToken() {
		return mToken;
	}

	public float getValue() {
		return mValue;
	}

	public float getMinValue() {
		return mMinValue;
	}

	public float getMaxValue() {
		return mMaxValue;
	}

	@Override
	protected Object[] getMessageParams() {
		// The message parameters are, in order, the token's start location, the value, the minimum
		// and the maximum; the floats are boxed into Float objects.
		return new Object[] { mToken.getStartLocation().toString(), mValue, mMinValue, mMaxValue };
	}

	private final Token mToken;
	private final float mValue;
	private final float mMinValue;
	private final float mMaxValue;

}
