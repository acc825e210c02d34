/*
 * Checks how ColorStyles and ColorStyle resolve colours by name and through a reference to another
 * style.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.color.Color;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

class ColorStylesTest {

   @Test
   void relativeStyleResolvesThroughItsReferenceAndAnUnknownNameGivesNull() {
      final ColorStyles styles = ColorStyles.create();
      final ColorStyle base = styles.getStyleWithName(ColorStyles.TREE_BACKGROUND);
      // The selected tree background takes its colour from the tree background style, as the
      // reference check below confirms.
      final ColorStyle selected = styles.getStyleWithName(ColorStyles.TREE_SELECTED_BACKGROUND);

      assertSame(base, selected.getReferenceColor());
      // Neither an absolute nor a relative-to-colour style needs a background.
      assertEquals(base.getColor((Color) null).getBrightness() - 0.2f,
                   selected.getColor((Color) null).getBrightness(), 0.01f);
      assertNull(styles.getStyleWithName("No such colour"));
   }

   @Test
   void relativeModeWithoutReferenceFallsBackToTransparent() {
      final ColorStyle style = ColorStyle.create("Plain", Color.WHITE);
      // Switching a plain style to relative mode without setting a reference gives TRANSPARENT as
      // its reference, not null.
      style.setMode(ColorStyleMode.RELATIVE_TO_COLOR);
      assertSame(ColorStyle.TRANSPARENT, style.getReferenceColor());
   }
}
