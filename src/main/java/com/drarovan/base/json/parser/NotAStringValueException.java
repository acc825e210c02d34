/*
 * Takes any JSONElement and passes it unchanged to InvalidValueException for reporting.
 */
package com.drarovan.base.json.parser;

public class NotAStringValueException extends InvalidValueException {
    public NotAStringValueException(JSONElement element) {
        super(element);
    }

    private static final long serialVersionUID = 8204927140111298935L;
}
