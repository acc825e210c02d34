package com.drarovan.ramona.expression.scanner;

/**
 * This is the base class for number literals.
 *
 */
public abstract class NumericLiteralToken extends LiteralToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @param endLocation The end location; must not be {@code null}
     *
     * @throws AssertionError If any of the assertions described for
     * {@link LiteralToken#LiteralToken} are violated
     */
    protected NumericLiteralToken(Location startLocation, Location endLocation) {
        // Concrete number tokens supply getText, but their end location comes from this
        // constructor rather than from the text length.
        super(startLocation, endLocation);
    }
}
