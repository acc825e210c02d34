/*
 * Checks that laying out a GridLayoutWidget again after markLayoutAsInvalid, at an unchanged size,
 * puts the columns where the first layout put them. The children have fixed widths and a fixed
 * height of 10, so the column positions depend only on those widths and on the grid's size of 100
 * by 30.
 */
package com.drarovan.widget.structure;

import com.drarovan.base.layout.policy.FixedHintsPolicy;
import com.drarovan.widget.base.SpaceFillerWidget;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class GridRowsOrColumnsTest {

   static {
      // As in BoxWidgetLayoutTest: no GUIApplication event thread here, so the widgets' assertions are off.
      GridRowsOrColumnsTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   private static SpaceFillerWidget child(long width) {
      final SpaceFillerWidget widget = SpaceFillerWidget.create();
      widget.setWidthResizePolicy(new FixedHintsPolicy(width, width, width));
      widget.setHeightResizePolicy(new FixedHintsPolicy(10, 10, 10));
      return widget;
   }

   @Test
   void aGridMarkedInvalidIsLaidOutAgainAtTheSameSize() {
      final GridLayoutWidget grid = GridLayoutWidget.create();
      grid.addChildWidget(child(30), 0, 0);
      grid.addChildWidget(child(30), 1, 0);
      // Added with two more arguments, 2 and 1, than the 30-wide children; its width of 80 must
      // fit with theirs in the grid's 100.
      grid.addChildWidget(child(80), 0, 1, 2, 1);
      grid.setSize(100, 30);
      grid.layout();
      final long secondColumnX = grid.getColumns().getRowOrColumn(1).getPosition();

      // The next layout has to recompute, so a result that depended on state left over from the
      // first pass would move column 1.
      grid.markLayoutAsInvalid();
      grid.layout();
      assertEquals(secondColumnX, grid.getColumns().getRowOrColumn(1).getPosition());
   }
}
