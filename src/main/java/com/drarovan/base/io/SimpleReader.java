package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;

/**
 * A simple, single character reader class.
 * <p>
 * The read(char[] ...) method is implemented by calling read() for each
 * character, writing directly into the given buffer, so subclasses only have to
 * implement read().
 * 
 * 
 */
public abstract class SimpleReader extends Reader {
  @Override
  public abstract int read() throws IOException;

  protected SimpleReader() {}

  @Override
  public int read(char[] cbuf, int off, int len) throws IOException {
    // Copies one character at a time through read(), starting at cbuf[off].
    int nread;
    for (nread = 0; nread < len; ++nread) {
      final int c = read();
      if (c == -1) {
        break;
      }
      cbuf[off + nread] = (char) c;
    }
    // If end of stream is hit midway, the partial count is returned, and -1 comes on the next
    // call.
    return (nread == 0) ? -1 : nread;
  }
}
