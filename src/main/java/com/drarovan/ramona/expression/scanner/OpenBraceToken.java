package com.drarovan.ramona.expression.scanner;

/**
 * The single token for opening/left brace '{@code \{}'.
 *
 */
public class OpenBraceToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public OpenBraceToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The left brace character {@code \{}
     */
    @Override
    public String getText() {
        // The returned text is one left brace, so the end location is one column and one offset
        // past the start.
        return "{"; //$NON-NLS-1$
    }
}
