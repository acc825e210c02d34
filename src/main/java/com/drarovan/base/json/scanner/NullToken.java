/*
 * Token for the null literal; its text is a fixed word, not text read from the source.
 */
package com.drarovan.base.json.scanner;

/**
 * A json token representation.
 *
 */
public class NullToken extends LiteralToken {
    public NullToken(Location startLocation, Location endLocation) {
        super(startLocation, endLocation);
    }

    @Override
    public String getText() {
        return "null";
    }
}
