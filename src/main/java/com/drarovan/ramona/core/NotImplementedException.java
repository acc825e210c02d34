/*
 * Unchecked exception with no message or cause, thrown where an operation has no implementation.
 */
package com.drarovan.ramona.core;

/**
 * Thrown where an operation has no implementation for the case at hand.
 */
public class NotImplementedException extends RuntimeException {
	public NotImplementedException() {
	}
}
