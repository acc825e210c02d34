package com.drarovan.ramona.expression.scanner;

/**
 * The single token for opening/left square bracket '{@code [}'.
 *
 */
public class OpenSquareBracketToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public OpenSquareBracketToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The left square bracket character {@code [}
     */
    @Override
    public String getText() {
        // The returned text is one left square bracket, so the computed end location is exactly
        // one column and one offset past the start.
        return "["; //$NON-NLS-1$
    }
}
