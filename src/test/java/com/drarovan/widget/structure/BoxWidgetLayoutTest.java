/*
 * Checks how a horizontal BoxWidget turns its children's width hints into its own size hints, and
 * then into child positions and widths. It also checks how a widget's own size range clamps a
 * resize policy. Every child is a SpaceFillerWidget with fixed hint policies built by child, so
 * each expected number follows by plain arithmetic from those hints and the gap of 4.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.geom.LongSize;
import com.drarovan.base.layout.policy.FixedHintsPolicy;
import com.drarovan.widget.base.SpaceFillerWidget;
import com.drarovan.widget.base.Widget;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class BoxWidgetLayoutTest {

   static {
      // The widgets' assertions check that they run on a GUIApplication's event thread, which a
      // layout test without a display does not have; the build runs tests with assertions on.
      BoxWidgetLayoutTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   /**
    * Width hints come from the arguments, while height uses one value for minimum, preferred and
    * maximum, so only the width varies along the box.
    */
   private static SpaceFillerWidget child(long minWidth, long preferredWidth, long maxWidth, long height) {
      final SpaceFillerWidget widget = SpaceFillerWidget.create();
      widget.setWidthResizePolicy(new FixedHintsPolicy(minWidth, preferredWidth, maxWidth));
      widget.setHeightResizePolicy(new FixedHintsPolicy(height, height, height));
      return widget;
   }

   /**
    * Checks only the span along the box; y and height are not tested here.
    */
   private static void assertSpan(long x, long width, Widget widget) {
      assertEquals(x, widget.getX());
      assertEquals(width, widget.getWidth());
   }

   @Test
   void sizeHintsAddChildLengthsAndGapAlongTheBoxAndTakeTheTallestChildAcross() {
      final BoxWidget box = BoxWidget.createHorizontal(4);
      box.addChildWidget(child(10, 40, 100, 20));
      box.addChildWidget(child(20, 30, 50, 12));

      // Worked: preferred is 40 + 30 + gap 4 = 74, minimum is 10 + 20 + 4 = 34 and maximum is 100
      // + 50 + 4 = 154; the height is the larger of 20 and 12.
      assertEquals(new LongSize(74, 20), box.getPreferredSize());
      assertEquals(new LongSize(34, 20), box.getMinimumSize());
      assertEquals(new LongSize(154, 20), box.getMaximumSize());
   }

   @Test
   void layoutSharesTheSpaceEquallyButKeepsEachChildInsideItsResizePolicyRange() {
      final BoxWidget box = BoxWidget.createHorizontal(4);
      final SpaceFillerWidget first = child(10, 40, 100, 20);
      final SpaceFillerWidget second = child(20, 30, 50, 12);
      box.addChildWidget(first);
      box.addChildWidget(second);

      // At 74 the 70 left after the gap splits into 35 each, which lies inside both ranges, and
      // the second child starts at 35 + 4 = 39.
      box.setSize(74, 20);
      box.layout();
      assertSpan(0, 35, first);
      assertSpan(39, 35, second);

      // At 34 an equal share of 15 is below the second child's minimum of 20, so it takes 20 and
      // the first gets the remaining 10, which puts the second at 10 + 4 = 14.
      box.setSize(34, 20);
      box.layout();
      assertSpan(0, 10, first);
      assertSpan(14, 20, second);

      // At 500 each child stops at its maximum, 100 and 50, and the space left over is not given
      // to them.
      box.setSize(500, 20);
      box.layout();
      assertEquals(100, first.getWidth());
      assertEquals(50, second.getWidth());
   }

   @Test
   void aResizePolicyIsPinnedIntoTheWidgetsOwnSizeRange() {
      final HorizSpacingWidget spacing = HorizSpacingWidget.create(5, 8);
      // The policy asks for 0, 50 and 100, but the asserts show that the widget's own range of 5
      // to 8 wins: 0 is raised to 5, and 50 and 100 are cut to 8.
      spacing.setWidthResizePolicy(new FixedHintsPolicy(0, 50, 100));

      assertEquals(5, spacing.getEffectiveMinimumWidth());
      assertEquals(8, spacing.getEffectivePreferredWidth());
      assertEquals(8, spacing.getEffectiveMaximumWidth());
   }
}
