package com.drarovan.ramona.expression.scanner;

/**
 * The single token for "less than" '{@code <}'.
 *
 */
public class LessThanToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public LessThanToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The character {@code <}
     */
    @Override
    public String getText() {
        // Keep this text one character long to match SingleCharToken; the inherited end location
        // then adds 1 to the column and the offset.
        return "<"; //$NON-NLS-1$
    }
}
