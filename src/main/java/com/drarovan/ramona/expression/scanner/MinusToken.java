package com.drarovan.ramona.expression.scanner;

/**
 * The single token for "minus" '{@code -}'.
 *
 */
public class MinusToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public MinusToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The dash character {@code -}
     */
    @Override
    public String getText() {
        // This text is a single character, so the computed end location is one column and one
        // offset past the start.
        return "-"; //$NON-NLS-1$
    }
}
