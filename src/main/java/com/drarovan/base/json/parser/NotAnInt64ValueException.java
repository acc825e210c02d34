/*
 * Hands the offending ValueElement to InvalidValueException and defines nothing beyond its
 * constructor and serial id.
 */
package com.drarovan.base.json.parser;

public class NotAnInt64ValueException extends InvalidValueException {
    public NotAnInt64ValueException(ValueElement valueElement) {
        super(valueElement);
    }

    private static final long serialVersionUID = -1178265384333525748L;
}
