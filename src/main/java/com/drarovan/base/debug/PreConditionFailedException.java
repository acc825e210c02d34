/*
 * Unchecked exception that PreConditions throws when an argument check fails. Its constructors
 * mirror RuntimeException's, including the one that sets suppression and whether the stack trace
 * is writable.
 */
package com.drarovan.base.debug;

public class PreConditionFailedException extends RuntimeException {

  public PreConditionFailedException() {}

  public PreConditionFailedException(final String message, final Throwable cause, final boolean enableSuppression,
      final boolean writableStackTrace) {
    super(message, cause, enableSuppression, writableStackTrace);
  }

  public PreConditionFailedException(final String message, final Throwable cause) {
    super(message, cause);
  }

  public PreConditionFailedException(final String message) {
    super(message);
  }

  public PreConditionFailedException(final Throwable cause) {
    super(cause);
  }

  private static final long serialVersionUID = -9095384461488181536L;

}
