package com.drarovan.base.json.scanner;

/**
 * A json token representation.
 *
 */
public abstract class SingleCharToken extends Token {
    /**
     * Creates a token consisting of a single character; its end location is the same as its start
     * location.
     *
     * @param startLocation the location of the character
     */
    protected SingleCharToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * The end equals the start here, unlike multi-character tokens, whose end lies one past the
     * last character.
     */
    @Override
    public Location getEndLocation() {
        return getStartLocation();
    }
}
