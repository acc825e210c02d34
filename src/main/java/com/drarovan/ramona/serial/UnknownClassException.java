/*
 * Abstract common base that lets callers catch the id-based and name-based unknown-class errors
 * together.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;

public abstract class UnknownClassException extends SerializationException {

    private static final long serialVersionUID = 6015166238284502951L;

}
