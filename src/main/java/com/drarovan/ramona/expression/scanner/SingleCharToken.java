package com.drarovan.ramona.expression.scanner;

/**
 * This is the base class for all tokens that span exactly one character in the
 * input stream.
 *
 */
public abstract class SingleCharToken extends Token {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    protected SingleCharToken(Location startLocation) {
        // Nothing here enforces the one-character rule; subclasses keep it by returning
        // one-character text.
        super(startLocation);
    }
}
