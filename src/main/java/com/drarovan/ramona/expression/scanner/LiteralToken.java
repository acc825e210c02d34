package com.drarovan.ramona.expression.scanner;

/**
 * This is the base class for all tokens that represent literals.
 *
 */
public abstract class LiteralToken extends MultiCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @param endLocation The end location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link MultiCharToken#MultiCharToken} are violated
     */
    public LiteralToken(Location startLocation, Location endLocation) {
        // Literals may span several characters or lines, so their end location is passed in rather
        // than computed from the text.
        super(startLocation, endLocation);
    }
}
