package com.drarovan.widget.testing;

public class TestWidgetUtilities {
  /**
   * Keeps at most the first two lines, joined by a space: "a\nb\nc" becomes "a b". Text with a
   * single newline is returned unchanged, newline included: "a\nb" stays "a\nb". A null summary
   * throws NullPointerException.
   */
  static public String truncateSummary(String summary) {
    // Get the location of the first newline
    int firstNewLineIndex = summary.indexOf('\n');

    // If there is no newline, then we're done
    if (firstNewLineIndex < 0) {
      return summary;
    } else {
      // There is a newline. If the index is the last character, they we're done.
      if (firstNewLineIndex < 0 || firstNewLineIndex + 1 >= summary.length()) {
        return summary;
      } else {
        // Now note the location of the next newline, truncate the string
        // at that point
        int secondNewLineIndex = summary.indexOf('\n', firstNewLineIndex + 1);
        if (secondNewLineIndex < 0) {
          return summary;
        } else {
          return summary.substring(0, secondNewLineIndex).replace('\n', ' ');
        }
      }
    }
  }
}
