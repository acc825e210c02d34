/*
 * Checks the values derived from a SimpleListValue: ListValueSizeValue, FirstListValue and
 * ListValueAsValue. Most tests first add an empty listener so the value observes the list, then
 * change the list and read the value. One test reads all three with no listener attached, which
 * checks that they read the list directly.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.simple.SimpleListValue;

import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The values that follow a list's size, first item and only item, from a list that already holds items.
 */
class ObservedListAdaptersTest {

   @Test
   void theSizeCountsEachItemOnce() {
      final SimpleListValue<String> list = new SimpleListValue<>(List.of("a"));
      final ListValueSizeValue size = new ListValueSizeValue(list);
      // The empty listener makes the size observe the list; starting from one item, adding one
      // must give 2, so the initial "a" is not counted twice.
      size.addListener(event -> {});

      assertEquals(1, size.getIntegerValue());
      list.add("b");
      assertEquals(2, size.getIntegerValue());
   }

   @Test
   void theFirstItemFollowsRemovalsDownToAnEmptyList() {
      final SimpleListValue<String> list = new SimpleListValue<>(List.of("a", "b"));
      final FirstListValue<String> first = new FirstListValue<>(list);
      first.addListener(event -> {});

      // Removing "a" and then "b" must move the first value to "b" and then to null on the empty
      // list.
      list.remove("a");
      assertEquals("b", first.getValue());
      list.remove("b");
      assertNull(first.getValue());
   }

   @Test
   void theListIsReadWhileNothingObservesTheValues() {
      final SimpleListValue<String> list = new SimpleListValue<>();
      final ListValueAsValue<String> only = new ListValueAsValue<>(list);
      final FirstListValue<String> first = new FirstListValue<>(list);
      final ListValueSizeValue size = new ListValueSizeValue(list);
      // No listener is attached, so each value must read the list's current state when asked.
      list.add("a");

      assertEquals("a", only.getValue());
      assertEquals("a", first.getValue());
      assertEquals(1, size.getIntegerValue());
   }

   @Test
   void theItemLeftAfterRemovingTheFirstTwoOfThreeAtOnceIsTheLast() {
      final SimpleListValue<String> list = new SimpleListValue<>(List.of("a", "b", "c"));
      final ListValueAsValue<String> only = new ListValueAsValue<>(list);
      final FirstListValue<String> first = new FirstListValue<>(list);
      only.addListener(event -> {});
      first.addListener(event -> {});

      // subList(0, 2).clear() removes "a" and "b" in a single change, after which both the only
      // value and the first value must be "c".
      list.subList(0, 2).clear();
      assertEquals("c", only.getValue());
      assertEquals("c", first.getValue());
   }
}
