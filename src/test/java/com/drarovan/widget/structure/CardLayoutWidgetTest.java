/*
 * Checks how CardLayoutWidget keeps track of its active card when the index is out of range or
 * when cards are inserted. The cards helper adds its children in order, so they get indices 0, 1,
 * 2 and so on.
 */
package com.drarovan.widget.structure;

import com.drarovan.widget.base.SpaceFillerWidget;
import com.drarovan.widget.base.Widget;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class CardLayoutWidgetTest {

   static {
      // As in BoxWidgetLayoutTest: no GUIApplication event thread here, so the widgets' assertions are off.
      CardLayoutWidgetTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.widget", false);
   }

   private static CardLayoutWidget cards(Widget... children) {
      final CardLayoutWidget cards = CardLayoutWidget.create();
      for (Widget child : children) {
         cards.addChildWidget(child);
      }
      return cards;
   }

   @Test
   void anIndexPastTheLastCardShowsAndStoresTheLastCard() {
      final Widget last = SpaceFillerWidget.create();
      final CardLayoutWidget cards = cards(SpaceFillerWidget.create(), SpaceFillerWidget.create(), last);

      // Index 5 is past the last card at index 2, so it is clamped, and the stored index becomes 2
      // as well, not only the card that is shown.
      cards.setActiveChildIndex(5);
      assertSame(last, cards.getActiveChild());
      assertEquals(2, cards.getActiveChildIndex());
   }

   @Test
   void insertingACardBeforeTheActiveOneShiftsTheActiveIndex() {
      final Widget active = SpaceFillerWidget.create();
      final CardLayoutWidget cards = cards(SpaceFillerWidget.create(), active);
      cards.setActiveChildIndex(1);

      // Inserting at index 0 moves the active card from index 1 to 2, and the same widget stays
      // active rather than whatever now sits at index 1.
      cards.addChildWidget(SpaceFillerWidget.create(), 0);
      assertSame(active, cards.getActiveChild());
      assertEquals(2, cards.getActiveChildIndex());
   }
}
