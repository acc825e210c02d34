package com.drarovan.ramona.expression.scanner;

import com.drarovan.base.util.ResourceLoader;
import com.drarovan.projects.RamonaExpressionScannerJavaProject;

import java.util.MissingResourceException;

/**
 * The base class for all concrete token types. A token is a small, indivisible
 * building block of an expression. Tokens are extracted from an expression's
 * character stream by the first phase of the parsing process, scanning.
 *
 */
public abstract class Token {

    private final Location mStartLocation;

    /**
     * @param tokenType A token type for which to get the name/label
     * @return The name or label of the given token type for use in error
     * messages; never {@code null}
     */
    public static String getTokenTypeName(Class<? extends Token> tokenType) {
        try {
            // Reads the "typeName" resource for the given token class. If the resource is missing,
            // the name falls back to the class's simple name, e.g. "PlusToken".
            return ResourceLoader.getString(tokenType, Token.class, "typeName"); //$NON-NLS-1$
        }
        catch (MissingResourceException e) {
            // Return type name by default
            return tokenType.getSimpleName();
        }
    }

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If {@code startLocation == null}
     */
    protected Token(Location startLocation) {
        assert RamonaExpressionScannerJavaProject.nick(startLocation != null);

        mStartLocation = startLocation;
    }

    /**
     * @return The token's start location; never {@code null}
     */
    public Location getStartLocation() {
        return mStartLocation;
    }

    /**
     * This method recalculates the result on each call from the token's start
     * location and text.
     * 
     * @return The end location; never {@code null}
     */
    public Location getEndLocation() {
        final Location start = getStartLocation();
        final String text = getText();
        // This assumes the text has no newline: the line is kept, and column and offset advance by
        // the text length. For example, "<=" at line 3, column 7, offset 20 ends at column 9,
        // offset 22. MultiCharToken overrides this with a stored end location.
        return new Location(start.getLine(), start.getColumn() + text.length(), start.getOffset() + text.length());
    }

    /**
     * @return The token's text as it appeared in the input stream; never
     * {@code null}
     */
    public abstract String getText();

    /**
     * @return The token type name/label; never {@code null}
     */
    public String getTokenTypeName() {
        // Uses the runtime class, so each concrete token subclass gets its own type name.
        return getTokenTypeName(getClass());
    }

    /**
     * @return The token text; never {@code null}
     */
    @Override
    public String toString() {
        // Returns the token text exactly as it appeared in the input, not the type name.
        return getText();
    }
}
