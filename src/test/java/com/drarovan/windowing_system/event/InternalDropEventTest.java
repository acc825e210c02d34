/*
 * Checks that an InternalDropEvent built from a mouse event takes over that event's nanosecond
 * time instead of reading the clock again. It opens a display of the DummyWindowingSystem with an
 * event queue that discards posted events. It then makes a window and drag-and-drop clipboard
 * contents for the drop, and closes the display at the end.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.dummy_windowing_system.DummyWindowingSystem;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class InternalDropEventTest {
   @Test
   void dropKeepsTheTimeOfTheEventItIsBuiltFrom() {
      // The queue drops every posted event and reports every thread as the dispatch thread, so
      // code that checks the thread or posts events runs without an event loop.
      final EventQueue queue = new EventQueue() {
         @Override public void postEvent(Event event) { }
         @Override public boolean isEventDispatchThread() { return true; }
      };
      GraphicsUtilities.setGraphicsLibraryName("drarovan-gui-graphics-extensions");
      final Display display = DummyWindowingSystem.getInstance().openDisplay(null, "test", "test", queue,
         new DisplayableApplication() {
            @Override public void handleCrashOnNativeEventThread(Throwable exception) { }
            @Override public void handleCrashOnPaintThread(Throwable exception) { }
         });
      // The finally block closes the display even when the assert fails, so neither the display
      // nor its window outlives the test.
      try {
         final TitledWindowHandle window = display.createTitledWindow(null, 0, 0, 100, 100, false);
         final LocalClipboardContents contents = new LocalClipboardContents(display, "dragged");
         contents.setIsDragAndDropClipboard(true);
         // The time comes from System.nanoTime, so a drop event that took a fresh reading would
         // almost surely differ from it.
         final MouseMovedEvent origin = new MouseMovedEvent(window, System.nanoTime(), Modifiers.get(0), false,
            MouseButtons.NONE, 10, 10, 10, 10, 0, 0);

         assertEquals(origin.getSystemNanoTime(),
            new InternalDropEvent(origin, contents, DropAction.DEFAULT).getSystemNanoTime());
      } finally {
         display.close();
      }
   }
}
