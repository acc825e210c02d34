/*
 * Unlike its siblings, it takes the whole MemberElement rather than a value and passes it to
 * InvalidValueException.
 */
package com.drarovan.base.json.parser;

public class NotAnIntegerValueException extends InvalidValueException {
    public NotAnIntegerValueException(MemberElement pairElement) {
        super(pairElement);
    }

    private static final long serialVersionUID = -1178265384333525748L;
}
