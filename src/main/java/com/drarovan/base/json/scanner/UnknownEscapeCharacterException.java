package com.drarovan.base.json.scanner;

/**
 * Thrown by {@link JSONScanner#getToken()} when a string contains an escape sequence with an unknown
 * character after the {@code '\'}.
 *
 */
public class UnknownEscapeCharacterException extends JSONScannerException {
    /**
     * The offset points at the character after the backslash, not at the backslash. Message
     * parameters are {0} offset, {1} line, {2} the character.
     */
    public UnknownEscapeCharacterException(int offset, int line, char c) {
        super(offset, line);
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

    private static final long serialVersionUID = -1477569487501042523L;
}
