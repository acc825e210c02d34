/*
 * Reports a failure to decode text in a given charset at a line, column and character offset. The
 * message names the charset and includes the decoder's own message, and the charset is kept for
 * callers.
 */
package com.drarovan.base.io;

import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;

/**
 * Exception thrown when a binary file cannot be decoded following the
 * specified encoding.
 * 
 * 
 */
public class TextDecodingException extends TextReadingException {
  private final Charset mCharset;

	private static final long serialVersionUID = -4248455069275938108L;

  public TextDecodingException(Charset charset, int line, int column, int charOffset,
      CharacterCodingException cause) {
    super("Invalid " + charset.name() + " text encoding (" + cause.getMessage() + ")", line, column, charOffset, cause);
    mCharset = charset;
  }

  public Charset getCharset() {
    return mCharset;
  }
}
