/*
 * Passes the given JSONElement to InvalidValueException; it defines nothing beyond its constructor
 * and serial id.
 */
package com.drarovan.base.json.parser;

public class NotAnArrayException extends InvalidValueException {
    public NotAnArrayException(JSONElement pairElement) {
        super(pairElement);
    }

    private static final long serialVersionUID = -1178265384333525748L;
}
