/*
 * Checked exception that NitroAssertion.parseLine throws for a malformed line; NitroAssertions
 * catches it, logs it and skips that line.
 */
package com.drarovan.base.debug;

public class NitroAssertionParseException extends Exception {

  public NitroAssertionParseException(final String message) {
    super(message);
  }

  public NitroAssertionParseException(final String message, final Throwable cause) {
    super(message, cause);
  }

  private static final long serialVersionUID = 8486852950101743445L;

}
