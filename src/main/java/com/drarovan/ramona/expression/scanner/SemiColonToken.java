package com.drarovan.ramona.expression.scanner;

/**
 * The single token for a semi-colon '{@code ;}'.
 *
 */
public class SemiColonToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public SemiColonToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The character {@code ;}
     */
    @Override
    public String getText() {
        // The returned text is one semicolon, so the end location lies one column and one offset
        // past the start.
        return ";"; //$NON-NLS-1$
    }
}
