/*
 * Receives the outcome of a drag: a finished drop with its action and denial flag, or
 * cancellation.
 */
package com.drarovan.windowing_system;

import com.drarovan.windowing_system.clipboard.ClipboardContents;

public interface DragSource
{
   void dropFinished(DropAction dropAction, boolean denied, ClipboardContents clipboardContents);

   void dropCancelled(ClipboardContents clipboardContents);
}
