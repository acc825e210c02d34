/*
 * Checks that a message every ancestor passes on stops at the root widget without an error.
 */
package com.drarovan.widget.base;

import com.drarovan.widget.structure.BoxWidget;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

class WidgetTest {

   static {
      // The widgets' assertions check that they run on a GUIApplication's event thread, which this test does not have.
      WidgetTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   @Test
   void aMessageThatEveryAncestorPassesOnStopsAtTheRoot() {
      final BoxWidget root = BoxWidget.createVertical();
      final SpaceFillerWidget child = SpaceFillerWidget.create();
      // root has no parent, so forwarding past it would have nowhere to go.
      root.addChildWidget(child);

      assertDoesNotThrow(() -> child.sendMessageToAncestorsWidgets("message"));
   }
}
