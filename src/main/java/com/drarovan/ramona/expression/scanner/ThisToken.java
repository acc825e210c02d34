package com.drarovan.ramona.expression.scanner;

/**
 * The token for the {@code this} keyword.
 *
 */
public class ThisToken extends KeywordToken {

    /** Keyword text */
    public static final String TEXT = "this"; //$NON-NLS-1$

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link KeywordToken#KeywordToken} are violated
     */
    public ThisToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The constant {@link #TEXT}
     */
    @Override
    public String getText() {
        // This text is four characters long, so KeywordToken puts the end four columns and four
        // offsets after the start, on the same line.
        return TEXT;
    }
}
