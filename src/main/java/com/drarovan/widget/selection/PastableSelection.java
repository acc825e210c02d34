/*
 * Lets a selection be told when the clipboard contents have changed.
 */
package com.drarovan.widget.selection;

public interface PastableSelection {
  void clipboardContentsChanged();
}
