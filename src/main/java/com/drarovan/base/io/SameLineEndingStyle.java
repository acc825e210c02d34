/*
 * Passes readers, writers and strings through unchanged, yet still reports "\n" as the separator
 * callers should use for new lines.
 */
package com.drarovan.base.io;

import java.io.Reader;
import java.io.Writer;

/**
 * Class that doesn't do any line-ending character substitutions.
 * 
 * 
 */
class SameLineEndingStyle extends LineEndingStyle {
  @Override
  public Reader createReader(Reader other) {
    return other;
  }

  @Override
  public Writer createWriter(Writer other) {
    return other;
  }

  @Override
  public String convertString(String str) {
    return str;
  }

  @Override
  public String getLineSeparator() {
    return "\n";
  }
}
