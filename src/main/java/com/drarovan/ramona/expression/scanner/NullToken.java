package com.drarovan.ramona.expression.scanner;

/**
 * The token for the {@code null} keyword.
 *
 */
public class NullToken extends KeywordToken {

    /** Keyword text */
    public static final String TEXT = "null"; //$NON-NLS-1$

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link KeywordToken#KeywordToken} are violated
     */
    public NullToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The constant {@link #TEXT}
     */
    @Override
    public String getText() {
        // Returning the shared TEXT constant keeps the keyword text and the computed end location,
        // four characters past the start, consistent.
        return TEXT;
    }
}
