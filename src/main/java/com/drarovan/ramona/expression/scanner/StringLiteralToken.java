package com.drarovan.ramona.expression.scanner;

/**
 * The token for string literals.
 *
 */
public class StringLiteralToken extends LiteralToken {

    private final String mValue;
    private final String mText;

    /**
     * @param startLocation The start location; must not be {@code null}
     * @param endLocation The end location; must not be {@code null}
     * @param value The literal's string value, not including the enclosing
     * quotation
     * @param text The token's text as it appears in the original input stream;
     * the format of this text is expected to be a valid Ramona Expression
     * literal, which means that it is usually rendered in single quotes and
     * special characters in the value are represented as escape sequences
     *
     * @throws AssertionError If any of the assertions described for
     * {@link LiteralToken#LiteralToken} are violated
     */
    public StringLiteralToken(Location startLocation, Location endLocation, String value, String text) {
        super(startLocation, endLocation);

        // Value and text are kept separately because quotes and escape sequences make them differ.
        // For example, input 'a\'b' has 6 characters of text but the 3-character value a'b.
        mValue = value;
        mText = text;
    }

    /**
     * @return The literal's string value, not including the enclosing quotation
     */
    public String getValue() {
        return mValue;
    }

    /**
     * @return The literal's text as it appears in the original input stream; the
     * format of this text is expected to be a valid Ramona Expression literal,
     * which means that it is usually rendered in single quotes and special
     * characters in the value are represented as escape sequences
     */
    @Override
    public String getText() {
        // The end location reported for this token is the one stored by the constructor, not one
        // derived from this text's length.
        return mText;
    }
}
