/*
 * Checks that a provider added from another thread while hasLocalObjects reads the provider list
 * neither breaks the check nor deadlocks. A dummy windowing system display is opened with an event
 * queue that reports every thread as the dispatch thread. When the check asks the first provider
 * for its type, that provider starts a second thread, which adds another provider, and waits up to
 * 200 ms for it. The check must still answer false for Integer, and the adding thread must then
 * finish.
 */
package com.drarovan.windowing_system.clipboard;

import com.drarovan.dummy_windowing_system.DummyWindowingSystem;
import com.drarovan.graphics.GraphicsUtilities;
import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.EventQueue;
import com.drarovan.windowing_system.event.Event;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;

class ClipboardContentsTest {
   @Test
   void providerAddedByAnotherThreadWaitsForAnInputCheckInProgress() throws Exception {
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
      try {
         final LocalClipboardContents contents = new LocalClipboardContents(display);
         final Thread[] adder = new Thread[1];
         // The adder array is still empty here, so adding this provider starts nothing; the thread
         // is put in only afterwards.
         contents.addLocalObjectProvider(provider(String.class, adder));
         // While the check reads the provider list, another thread adds a provider to it.
         adder[0] = new Thread(() -> contents.addLocalObjectProvider(provider(String.class, new Thread[1])));

         // Integer matches no String provider, so the answer is false; asking the first provider
         // for its type starts the adder and waits for it.
         assertFalse(contents.hasLocalObjects(new Class<?>[] { Integer.class }));
         // Waits without a time limit until the second add has returned.
         adder[0].join();
      } finally {
         // The display is closed even when the check fails.
         display.close();
      }
   }

   /**
    * Builds a provider of the given type that, whenever asked for its type, starts the thread in
    * the array, if one is there, and waits up to 200 ms for it.
    */
   private static <T> LocalObjectProvider<T> provider(Class<T> type, Thread[] startedWhenAsked) {
      return new LocalObjectProvider<T>() {
         @Override public Class<T> getObjectType() {
            if (startedWhenAsked[0] != null) {
               startedWhenAsked[0].start();
               try {
                  // The bounded join lets the check go on after 200 ms if the adder is held back
                  // waiting for the list.
                  startedWhenAsked[0].join(200);
               } catch (InterruptedException e) {
                  throw new RuntimeException(e);
               }
            }
            return type;
         }
         @Override public T getLocalObject() { return null; }
      };
   }
}
