/*
 * Base for writers that forward to another writer. Closing or flushing this writer closes or
 * flushes the wrapped one, and subclasses supply the writing.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Simple filter writer abstract class.
 */
public abstract class SimpleFilterWriter extends SimpleWriter {
  protected Writer mOtherWriter;

  protected SimpleFilterWriter(Writer other) {
    mOtherWriter = other;
  }

  @Override
  public void close() throws IOException {
    mOtherWriter.close();
  }

  @Override
  public void flush() throws IOException {
    mOtherWriter.flush();
  }

}
