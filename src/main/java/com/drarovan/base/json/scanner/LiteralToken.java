/*
 * Base class for multi-character literal tokens; it only passes both locations on to
 * MultiCharToken.
 */
package com.drarovan.base.json.scanner;

/**
 * A json token representation.
 *
 */
public abstract class LiteralToken extends MultiCharToken {
    public LiteralToken(Location startLocation, Location endLocation) {
        super(startLocation, endLocation);
    }
}
