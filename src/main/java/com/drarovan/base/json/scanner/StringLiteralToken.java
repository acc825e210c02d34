/*
 * Keeps a string literal's value separate from its text; getValue and getText each return their
 * own stored field.
 */
package com.drarovan.base.json.scanner;

import com.drarovan.base.util.ObjectSharer;

public class StringLiteralToken extends LiteralToken {
    public StringLiteralToken(Location startLocation, Location endLocation, String value, String text) {
        super(startLocation, endLocation);
        mValue = value;
        // Only the text goes through ObjectSharer; the value is kept exactly as given.
        mText = ObjectSharer.STRINGS.getShared(text);
    }

    public String getValue() {
        return mValue;
    }

    @Override
    public String getText() {
        return mText;
    }

    private final String mValue;

    private final String mText;
}
