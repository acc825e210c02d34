/*
 * A message-less SerializationException that callers can catch on its own to react to a property
 * identifier that cannot be resolved.
 */
package com.drarovan.base.serial;

/**
 * Thrown when a document holds a property identifier that has neither a valid id nor a name.
 */
public class InvalidPropertyIdentifierException extends SerializationException {

    public InvalidPropertyIdentifierException() {
    }

}
