package com.drarovan.ramona.expression.scanner;

/**
 * The single token for "plus" '{@code +}'.
 *
 */
public class PlusToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public PlusToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The plus character {@code +}
     */
    @Override
    public String getText() {
        // This text is a single character, so the end location derived from it advances the column
        // and the offset by exactly 1.
        return "+"; //$NON-NLS-1$
    }
}
