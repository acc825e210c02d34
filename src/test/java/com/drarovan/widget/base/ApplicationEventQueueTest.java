/*
 * Checks that incoming event filters are chained, so that each filter gets the event the filter
 * before it returned. Each filter built here swaps one given event for another and passes all
 * other events on unchanged. The final event therefore shows the order in which the filters ran.
 */
package com.drarovan.widget.base;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.event.DisplayEvent;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertSame;

class ApplicationEventQueueTest {

   private static DisplayEvent event() {
      return new DisplayEvent() {
         @Override
         public Display getDisplay() {
            return null;
         }
      };
   }

   private static IncomingEventFilter filter(final DisplayEvent from, final DisplayEvent to) {
      return new IncomingEventFilter() {
         @Override
         public DisplayEvent getFilteredEvent(DisplayEvent event) {
            // An identity comparison, so only that exact event object is swapped.
            return event == from ? to : event;
         }

         @Override
         public void installed(ApplicationEventQueue queue) {
         }

         @Override
         public void uninstalled(ApplicationEventQueue queue) {
         }
      };
   }

   @Test
   void eachFilterGetsTheEventThatTheFilterBeforeItReturned() {
      final DisplayEvent original = event();
      final DisplayEvent changed = event();
      final DisplayEvent changedAgain = event();
      final ApplicationEventQueue queue = new ApplicationEventQueue();
      // Run in the order added, the filters would give changed; changedAgain results only if the
      // filter added last (original to changed) runs first and this one runs after it.
      queue.addIncomingEventFilter(filter(changed, changedAgain));
      queue.addIncomingEventFilter(filter(original, changed));
      assertSame(changedAgain, queue.filterEvent(original));
   }
}
