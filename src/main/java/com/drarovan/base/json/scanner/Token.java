/*
 * Root of all tokens: it holds the start location, leaves the text and end location to subclasses,
 * and derives a display name for each token type.
 */
package com.drarovan.base.json.scanner;

import com.drarovan.base.util.ResourceLoader;
import com.drarovan.projects.BaseJsonScannerProject;

import java.util.MissingResourceException;

/**
 * A json token representation.
 *
 */
public abstract class Token {
    private final Location mStartLocation;

    /**
     * Looks up a typeName resource for the given type; if none is found, it falls back to the
     * class's simple name, such as NullToken.
     */
    public static String getTokenTypeName(Class<? extends Token> tokenType) {
        try {
            return ResourceLoader.getString(tokenType, Token.class, "typeName");
        } catch (MissingResourceException e) {
            return tokenType.getSimpleName();
        }
    }

    protected Token(Location startLocation) {
        assert BaseJsonScannerProject.nick(startLocation != null);
        mStartLocation = startLocation;
    }

    public Location getStartLocation() {
        return mStartLocation;
    }

    public abstract Location getEndLocation();

    @Override
    public String toString() {
        return getText();
    }

    public abstract String getText();

    public String getTokenTypeName() {
        return getTokenTypeName(getClass());
    }
}
