package com.drarovan.ramona.path;

import com.drarovan.ramona.path.scanner.ModelPathException;

/**
 * Base class for model path parsing exceptions.
 */
public class ModelPathParserException extends ModelPathException {
    /**
     * Creates a new instance of the {@link ModelPathParserException} class.
     */
    protected ModelPathParserException() {}

    /**
     * Creates a new instance of the {@link ModelPathParserException} class.
     * 
     * @param cause Root exception or inner exception.
     */
    protected ModelPathParserException(Throwable cause) {
        // The cause-wrapping form keeps the lower-level failure. Both constructors are protected,
        // so only subclasses are created.
        super(cause);
    }
}
