package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Exception thrown by functions that need to put a value in a map of meta data without a name,
 * but no name was set.
 */
public class UnnamedMetaValueException extends SerializationException {
    /**
     * The class carries no fields of its own, only this fixed serial version.
     */
    private static final long serialVersionUID = -4254757478100159733L;
}
