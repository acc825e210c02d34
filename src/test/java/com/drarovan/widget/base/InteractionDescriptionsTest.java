/*
 * Checks that highlighting with null, where no modifiers are known, does not throw once a click
 * action and an Alt drag toggle have been added.
 */
package com.drarovan.widget.base;

import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

class InteractionDescriptionsTest {

   @Test
   void highlightingWithNoModifiersKnownDoesNotThrow() {
      final InteractionDescriptions descriptions = new InteractionDescriptions(
         InteractionDescriptions.Mode.INTERACTION_IS_ACTIVE);
      descriptions.addClickAction("Select", MouseButton.SELECTION, Modifiers.NONE);
      descriptions.addDragInteractionToggle("Copy", Modifiers.get(Modifiers.ALT_MASK));

      // Null is passed where the held modifiers would go.
      assertDoesNotThrow(() -> descriptions.highlight(null));
   }
}
