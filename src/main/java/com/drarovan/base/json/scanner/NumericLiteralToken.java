/*
 * Keeps a number's source text together with its exact BigDecimal value, and offers lossy double
 * and float views of it.
 */
package com.drarovan.base.json.scanner;

import java.math.BigDecimal;

/**
 * A json token representation.
 *
 */
public abstract class NumericLiteralToken extends LiteralToken {
    public NumericLiteralToken(Location startLocation, Location endLocation, String text) {
        super(startLocation, endLocation);

        mText = text;
        // The text is parsed once here; if it is malformed, BigDecimal throws
        // NumberFormatException and no token is built.
        mValue = new BigDecimal(text);
    }

    @Override
    public String getText() {
        return mText;
    }

    public BigDecimal getValue() {
        return mValue;
    }

    public double getDoubleValue() {
        // May round, or overflow to infinity for very large values.
        return mValue.doubleValue();
    }

    public float getFloatValue() {
        return mValue.floatValue();
    }

    private final BigDecimal mValue;

    private final String mText;
}
