/*
 * Checks that guessCategoryFromString classes keyword lists naming bassoon or bagpipe, each
 * alongside "presets", as WINDS.
 */
package com.drarovan.base.sound.metadata;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PresetCategoriesTest {

   @Test
   void windInstrumentsHoldingAShorterKeywordAreClassedAsWinds() {
      assertEquals(PresetCategories.WINDS, PresetCategories.guessCategoryFromString(List.of("bassoon solo", "presets")));
      assertEquals(PresetCategories.WINDS, PresetCategories.guessCategoryFromString(List.of("bagpipe", "presets")));
   }
}
