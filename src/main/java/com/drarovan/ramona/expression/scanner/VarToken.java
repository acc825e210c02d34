package com.drarovan.ramona.expression.scanner;

/**
 * The token for the {@code var} keyword.
 *
 */
public class VarToken extends KeywordToken {

    /** Keyword text */
    public static final String TEXT = "var"; //$NON-NLS-1$

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link KeywordToken#KeywordToken} are violated
     */
    public VarToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The constant {@link #TEXT}
     */
    @Override
    public String getText() {
        return TEXT;
    }
}
