package com.drarovan.ramona.expression.scanner;

/**
 * The single token for "less than or equal" '{@code <=}'.
 *
 */
public class LessThanEqualsToken extends Token {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public LessThanEqualsToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The character sequence {@code <=}
     */
    @Override
    public String getText() {
        // This text is two characters long, so the end location inherited from Token lies two
        // columns and two offsets past the start.
        return "<="; //$NON-NLS-1$
    }
}
