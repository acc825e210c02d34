/*
 * Single-character token for an opening square bracket; its text is fixed.
 */
package com.drarovan.base.json.scanner;

public class OpenSquareBracketToken extends SingleCharToken {
    public OpenSquareBracketToken(Location startLocation) {
        super(startLocation);
    }

    @Override
    public String getText() {
        return "[";
    }
}
