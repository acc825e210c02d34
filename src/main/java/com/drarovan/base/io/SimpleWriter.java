/*
 * Lets a character sink act as a Writer by implementing write(int) plus flush and close; the array
 * write hands each character of the range to write(int) in order.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Writer;

/**
 * A simple, single character writer class.
 * <p>
 * The write(char[] ...) method is implemented by calling write(int) for each
 * character, so subclasses only have to implement write(int), flush() and close().
 */
public abstract class SimpleWriter extends Writer {
  @Override
  public abstract void write(int c) throws IOException;

  protected SimpleWriter() {}

  @Override
  public void write(char[] cbuf, int off, int len) throws IOException {
    // No bounds check up front: an off or len outside cbuf throws partway, after earlier
    // characters were already written.
    for (int i = 0; i < len; ++i) {
      write(cbuf[off + i]);
    }
  }
}
