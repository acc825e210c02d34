/*
 * Carries the offending ValueElement to InvalidValueException and adds no fields or overrides of
 * its own.
 */
package com.drarovan.base.json.parser;

public class NotAByteValueException extends InvalidValueException {
    public NotAByteValueException(ValueElement valueElement) {
        super(valueElement);
    }

    private static final long serialVersionUID = -1178265384333525748L;
}
