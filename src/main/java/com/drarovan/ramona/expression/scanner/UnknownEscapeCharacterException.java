package com.drarovan.ramona.expression.scanner;

/**
 * An exception that is thrown when an unknown escape character is found in a
 * string literal.
 * 
 */
public class UnknownEscapeCharacterException extends ExpressionScannerException {

    private static final long serialVersionUID = -1477569487501042523L;

    private final char mChar;

    /**
     * @param offset The value for {@link #getOffset()}
     * @param line The value for {@link #getLine()}
     * @param c The value for {@link #getChar()}
     */
    public UnknownEscapeCharacterException(int offset, int line, char c) {
        // The offset comes before the line here, the reverse of Location's line-first order.
        super(offset, line);
        mChar = c;
    }

    /**
     * @return The unknown escape character
     */
    public char getChar() {
        return mChar;
    }

    @Override
    protected Object[] getMessageParams() {
        // The order offset, line, character decides which value each message parameter receives.
        // For example, \q at offset 12 on line 1 gives (12, 1, 'q').
        return new Object[] {
            Integer.valueOf(getOffset()), Integer.valueOf(getLine()), Character.valueOf(mChar)
        };
    }
}
