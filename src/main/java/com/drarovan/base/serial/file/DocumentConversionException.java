package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Base of the exceptions thrown when a document converter finds an element or property it cannot
 * convert.
 */
public abstract class DocumentConversionException extends SerializationException {
}
