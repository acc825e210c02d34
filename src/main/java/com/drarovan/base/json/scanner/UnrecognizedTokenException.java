package com.drarovan.base.json.scanner;

/**
 * Thrown by {@link JSONScanner#getToken()} when it encounters a character that the scanner does not
 * know about. The message parameter structure of an UnrecognizedTokenException is as follows:
 *
 * <ul>
 * <li>{0} - the offset
 * <li>{1} - the line
 * <li>{2} - the unrecognized character
 * </ul>
 */
public class UnrecognizedTokenException extends JSONScannerException {
    /**
     * The scanner throws this before consuming the character, so the offset points at it. A lone
     * '/' also ends up here.
     */
    public UnrecognizedTokenException(int startOffset, int startLine, char c) {
        super(startOffset, startLine);
        mChar = c;
    }

    /**
     * Returns the character that was unrecognized.
     */
    public char getChar() {
        return mChar;
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[] { getOffset(), getLine(), mChar };
    }

    private final char mChar;

    private static final long serialVersionUID = -2894070320033816327L;
}
