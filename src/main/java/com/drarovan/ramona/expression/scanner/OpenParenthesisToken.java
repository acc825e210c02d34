package com.drarovan.ramona.expression.scanner;

/**
 * The single token for opening/left parenthesis '{@code (}'.
 *
 */
public class OpenParenthesisToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public OpenParenthesisToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The left parenthesis character {@code (}
     */
    @Override
    public String getText() {
        // The returned text is one left parenthesis, so the computed end location is exactly one
        // column and one offset past the start.
        return "("; //$NON-NLS-1$
    }
}
