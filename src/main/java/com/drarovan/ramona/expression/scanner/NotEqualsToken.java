package com.drarovan.ramona.expression.scanner;

/**
 * The single token for "not equals" '{@code !=}'.
 *
 */
public class NotEqualsToken extends Token {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public NotEqualsToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The character sequence {@code !=}
     */
    @Override
    public String getText() {
        // This text is two characters long, so the token extends Token directly and its default
        // end location adds 2 to the column and the offset.
        return "!="; //$NON-NLS-1$
    }
}
