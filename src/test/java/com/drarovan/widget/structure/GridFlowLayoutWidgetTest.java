/*
 * Checks how a horizontal GridFlowLayoutWidget breaks its children into lines and how wide it
 * makes its columns. The children are fillers with a given width policy and a fixed height, so
 * where they land follows from those hints and from the flow's size.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.layout.policy.FixedHintsPolicy;
import com.drarovan.base.layout.policy.ResizeHintProvider;
import com.drarovan.widget.base.SpaceFillerWidget;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GridFlowLayoutWidgetTest {

   static {
      // As in BoxWidgetLayoutTest: no GUIApplication event thread here, so the widgets' assertions are off.
      GridFlowLayoutWidgetTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   private static SpaceFillerWidget child(FixedHintsPolicy widthPolicy, long height) {
      final SpaceFillerWidget widget = SpaceFillerWidget.create();
      widget.setWidthResizePolicy(widthPolicy);
      widget.setHeightResizePolicy(new FixedHintsPolicy(height, height, height));
      return widget;
   }

   @Test
   void aChildLongerThanTheLineGetsALineOfItsOwn() {
      // A one-element array, because the anonymous policy below can change a captured local only
      // through its contents.
      final int[] widthLookups = {0};
      // Every length is 30, which is longer than the flow's width of 20, so no line can hold a
      // child at its minimum.
      final FixedHintsPolicy tooWide = new FixedHintsPolicy(30, 30, 30) {
         @Override
         public long getMinimumLength(ResizeHintProvider provider) {
            // Ends the test where the line breaking would otherwise run for ever.
            assertTrue(++widthLookups[0] < 10000, "the lines never settle");
            return super.getMinimumLength(provider);
         }
      };
      final GridFlowLayoutWidget flow = GridFlowLayoutWidget.createHorizontal();
      final SpaceFillerWidget first = child(tooWide, 10);
      final SpaceFillerWidget second = child(tooWide, 10);
      flow.addChildWidget(first);
      flow.addChildWidget(second);

      // A width of 20 is the line length, and a height of 40 leaves room for two lines of height
      // 10.
      flow.setSize(20, 40);
      flow.layout();
      assertEquals(0, first.getY());
      // The second child must start on a later line, at least one child height of 10 below the
      // first.
      assertTrue(second.getY() >= 10);
   }

   @Test
   void aColumnIsNoWiderThanItsWidgetsMaximumWidth() {
      final GridFlowLayoutWidget flow = GridFlowLayoutWidget.createHorizontal();
      // Each child may grow to 20 at most, far short of the 200 the flow offers.
      final SpaceFillerWidget first = child(new FixedHintsPolicy(10, 10, 20), 100);
      final SpaceFillerWidget second = child(new FixedHintsPolicy(10, 10, 20), 100);
      flow.addChildWidget(first);
      flow.addChildWidget(second);

      flow.setSize(200, 100);
      flow.layout();
      assertEquals(20, first.getWidth());
      // The second column begins exactly one line gap after the first widget ends, so the first
      // column is no wider than that widget.
      assertEquals(first.getX2() + flow.getLineGap(), second.getX());
   }
}
