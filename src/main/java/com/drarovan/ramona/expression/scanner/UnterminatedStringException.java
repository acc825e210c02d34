package com.drarovan.ramona.expression.scanner;

/**
 * An exception that is thrown when a string literal lacks terminating quotation
 * before the end of the input stream is reached.
 *
 */
public class UnterminatedStringException extends ExpressionScannerException {

    private static final long serialVersionUID = 8435657657428899355L;

    /**
     * @param offset The value for {@link #getOffset()}
     * @param line The value for {@link #getLine()}
     */
    public UnterminatedStringException(int offset, int line) {
        // This exception adds no state of its own; the offset and line are held by the base
        // exception.
        super(offset, line);
    }
}
