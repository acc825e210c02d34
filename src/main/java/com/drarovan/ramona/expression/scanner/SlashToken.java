package com.drarovan.ramona.expression.scanner;

/**
 * The single token for forward slash '{@code /}'.
 *
 */
public class SlashToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public SlashToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The forward slash character {@code /}
     */
    @Override
    public String getText() {
        // The returned text is one slash, so the end location lies one column and one offset past
        // the start.
        return "/"; //$NON-NLS-1$
    }
}
