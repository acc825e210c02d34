/*
 * Passes the rejected ValueElement to InvalidValueException, which builds the message; it has no
 * extra state.
 */
package com.drarovan.base.json.parser;

public class NotAnInt32ValueException extends InvalidValueException {
    public NotAnInt32ValueException(ValueElement valueElement) {
        super(valueElement);
    }

    private static final long serialVersionUID = -1178265384333525748L;
}
