package com.drarovan.ramona.expression.scanner;

/**
 * This is the base class for all tokens that represent language keywords such
 * as e.g. {@code this} or {@code var}.
 *
 */
public abstract class KeywordToken extends Token {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    protected KeywordToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * This method overrides the default implementation and exploits the fact
     * that keyword tokens do not contain any embedded newlines; the result is
     * therefore calculated based on the token's {@link #getText text} and
     * {@link #getStartLocation() start location}.
     *
     * @return The end location; never {@code null}
     */
    @Override
    public Location getEndLocation() {
        final Location start = getStartLocation();
        final int textLength = getText().length();
        // Keywords never contain a newline, so the line stays the same and column and offset both
        // move by the text length. For example, "null" starting at line 1, column 5, offset 4 ends
        // at column 9, offset 8.
        return new Location(start.getLine(), start.getColumn() + textLength, start.getOffset() + textLength);
    }
}
