package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;

/**
 * A simple filtering reader class that closes the wrapped reader when closed.
 * 
 * 
 */
public abstract class SimpleFilterReader extends SimpleReader {
  /**
   * Subclasses read from this reader; closing this filter closes it.
   */
  protected Reader mOtherReader;

  public SimpleFilterReader(Reader other) {
    mOtherReader = other;
  }

  @Override
  public void close() throws IOException {
    // Closing the filter also closes the wrapped reader.
    mOtherReader.close();
  }
}
