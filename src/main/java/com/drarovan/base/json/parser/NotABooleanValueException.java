/*
 * Carries a rejected ValueElement to InvalidValueException, which does all the reporting; it adds
 * no state of its own.
 */
package com.drarovan.base.json.parser;

public class NotABooleanValueException extends InvalidValueException {
    public NotABooleanValueException(ValueElement valueElement) {
        super(valueElement);
    }

    private static final long serialVersionUID = -1178265384333525748L;
}
