package com.drarovan.ramona.expression.scanner;

/**
 * An exception that is thrown when an unrecognized token is found in the input.
 *
 */
public class UnrecognizedTokenException extends ExpressionScannerException {

    private static final long serialVersionUID = -2894070320033816327L;

    private final char mChar;

    /**
     * @param startOffset The value for {@link #getOffset()}
     * @param startLine The value for {@link #getLine()}
     * @param c The value for {@link #getChar()}
     */
    public UnrecognizedTokenException(int startOffset, int startLine, char c) {
        // The offset comes before the line here, the reverse of Location's line-first order.
        super(startOffset, startLine);
        mChar = c;
    }

    /**
     * @return The unrecognized character
     */
    public char getChar() {
        return mChar;
    }

    @Override
    protected Object[] getMessageParams() {
        // The order offset, line, character decides which value each message parameter receives,
        // so keep the order unchanged.
        return new Object[] {
            Integer.valueOf(getOffset()), Integer.valueOf(getLine()), Character.valueOf(mChar)
        };
    }
}
