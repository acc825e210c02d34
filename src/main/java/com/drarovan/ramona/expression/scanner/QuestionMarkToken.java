package com.drarovan.ramona.expression.scanner;

/**
 * The single token for a question mark '{@code ?}'.
 *
 */
public class QuestionMarkToken extends SingleCharToken {

    /**
     * @param startLocation The start location; must not be {@code null}
     * @throws AssertionError If any of the assertions described for
     * {@link Token#Token} are violated
     */
    public QuestionMarkToken(Location startLocation) {
        super(startLocation);
    }

    /**
     * @return The character {@code ?}
     */
    @Override
    public String getText() {
        // The returned text is one question mark, so the end location lies one column and one
        // offset past the start.
        return "?"; //$NON-NLS-1$
    }
}
