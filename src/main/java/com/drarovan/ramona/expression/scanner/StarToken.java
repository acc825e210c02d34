package com.drarovan.ramona.expression.scanner;

/**
 * The single token for asterisk '{@code *}'.
 *
 */
public class StarToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public StarToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The asterisk character {@code *}
     */
    @Override
    public String getText() {
        // The returned text is one asterisk, so the end location lies one column and one offset
        // past the start.
        return "*"; //$NON-NLS-1$
    }
}
