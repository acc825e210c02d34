/*
 * An IOException subclass that lets callers tell bytes read successfully but holding an invalid
 * value or layout apart from other I/O failures.
 */
package com.drarovan.base.io;

import java.io.IOException;

/**
 * An IOException for data that was read but does not have a valid value or format.
 */
public class InvalidDataException extends IOException {
	public InvalidDataException(final String message) {
		super(message);
	}

	public InvalidDataException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
