/*
 * Accepts any JSONElement, not just a value, and hands it to InvalidValueException unchanged.
 */
package com.drarovan.base.json.parser;

public class NotANumericValueException extends InvalidValueException {
    public NotANumericValueException(JSONElement pairElement) {
        super(pairElement);
    }

    private static final long serialVersionUID = -1178265384333525748L;
}
