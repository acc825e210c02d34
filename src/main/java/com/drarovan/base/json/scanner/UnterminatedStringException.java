package com.drarovan.base.json.scanner;

/**
 * Thrown by {@link JSONScanner#getToken()} when it encounters the end of the stream before reaching
 * the end of a string.
 */
public class UnterminatedStringException extends JSONScannerException {
    /**
     * The offset and line are where the stream ended, not where the string began.
     */
    public UnterminatedStringException(int offset, int line) {
        super(offset, line);
    }

    private static final long serialVersionUID = 8435657657428899355L;
}
