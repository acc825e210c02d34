/*
 * Single-character token for an opening curly brace; its end location equals its start location.
 */
package com.drarovan.base.json.scanner;

public class OpenBraceToken extends SingleCharToken {
    public OpenBraceToken(Location startLocation) {
        super(startLocation);
    }

    @Override
    public String getText() {
        return "{";
    }
}
