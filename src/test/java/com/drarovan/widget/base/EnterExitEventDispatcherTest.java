/*
 * Checks that exit events sent for a nested widget reach that widget and its entered descendants,
 * but never its ancestors. A dispatcher subclass wants events from every widget, ignores enter
 * events and records each widget it is told to exit, in order.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class EnterExitEventDispatcherTest {

   static {
      // The widgets' assertions check that they run on a GUIApplication's event thread, which this test does not have.
      EnterExitEventDispatcherTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   @Test
   void exitEventsForANestedWidgetReachItAndItsDescendantsButNotItsAncestors() {
      final BoxWidget outer = BoxWidget.createVertical();
      final BoxWidget inner = BoxWidget.createVertical();
      final SpaceFillerWidget leaf = SpaceFillerWidget.create();
      outer.addChildWidget(inner);
      inner.addChildWidget(leaf);
      final List<Widget> exited = new ArrayList<>();
      // Every widget accepts enter and exit events, so the recorded list shows exactly which
      // widgets the dispatcher chose.
      final EnterExitEventDispatcher dispatcher = new EnterExitEventDispatcher() {
         @Override
         protected boolean wantsEnterExitEvents(Widget widget) {
            return true;
         }

         @Override
         protected void dispatchEnterEvent(Widget widget, long time, Modifiers modifiers, boolean isCapsLockPressed,
            MouseButtons buttonsPressed, double x, double y, double topLevelX, double topLevelY, double screenX,
            double screenY, double deltaX, double deltaY, boolean isAbsoluteDevice, boolean supportsPressure,
            double pressure) {
         }

         @Override
         protected void dispatchExitEvent(Widget widget, long time, Modifiers modifiers, boolean isCapsLockPressed,
            MouseButtons buttonsPressed, double x, double y, double topLevelX, double topLevelY, double screenX,
            double screenY, double deltaX, double deltaY, boolean isAbsoluteDevice, boolean supportsPressure,
            double pressure) {
            exited.add(widget);
         }
      };
      // The pointer moves from no widget onto leaf, so leaf, inner and outer are the widgets that
      // a later exit can affect.
      dispatcher.dispatchEnterExitEvents(null, leaf, 0, Modifiers.NONE, false, MouseButtons.NONE, 1, 1, 1, 1, 0, 0,
         true, false, 0);

      // Exiting inner is requested with the same pointer values, so only the choice of widgets
      // matters.
      dispatcher.dispatchExitEvents(inner, 0, Modifiers.NONE, false, MouseButtons.NONE, 1, 1, 1, 1, 0, 0, true, false,
         0);

      // inner comes before leaf, and outer, an ancestor, receives no exit.
      assertEquals(List.of(inner, leaf), exited);
   }
}
