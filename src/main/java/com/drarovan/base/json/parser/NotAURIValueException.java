/*
 * Wraps the given JSONElement for InvalidValueException and adds no state or message logic.
 */
package com.drarovan.base.json.parser;

public class NotAURIValueException extends InvalidValueException {
    public NotAURIValueException(JSONElement element) {
        super(element);
    }

    private static final long serialVersionUID = 8204927140111298935L;
}
