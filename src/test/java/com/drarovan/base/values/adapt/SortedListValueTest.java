/*
 * Checks that SortedListValue, a view of a source list ordered by a comparator and narrowed by a
 * filter, stays correct while observed. Each test attaches a no-op listener first, then changes
 * the filter, the source or the comparator and reads getValue.
 */
package com.drarovan.base.values.adapt;

import com.drarovan.base.values.SimpleListChangedListener;
import com.drarovan.base.values.simple.SimpleListValue;

import org.junit.jupiter.api.Test;

import java.util.Comparator;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The sorted, filtered list behind a sorted tree such as the theme editor's style list, while observed.
 */
class SortedListValueTest {

   @Test
   void itemsThatCompareEqualStayApartWhenTheFilterWidensAndTheSourceRemoves() {
      final SimpleListValue<String> source = new SimpleListValue<>(List.of("A", "a", "b"));
      final SortedListValue<String> sorted = new SortedListValue<>(source, String.CASE_INSENSITIVE_ORDER,
         item -> !item.equals("A"));
      // The listener does nothing. It only puts the view in the observed state the tests are
      // about.
      sorted.addListChangedListener(new SimpleListChangedListener<>(() -> {}));

      // A null filter admits every item. "A" and "a" compare equal under case-insensitive order,
      // yet both must appear, with "A" first as in the source.
      sorted.setFilter(null);
      assertEquals(List.of("A", "a", "b"), sorted.getValue());

      // Removing "A" from the source must drop exactly that item and not its equal, "a".
      source.remove("A");
      assertEquals(List.of("a", "b"), sorted.getValue());
   }

   @Test
   void droppingTheComparatorRestoresSourceOrder() {
      final SimpleListValue<String> source = new SimpleListValue<>(List.of("b", "a"));
      final SortedListValue<String> sorted = new SortedListValue<>(source, Comparator.naturalOrder());
      sorted.addListChangedListener(new SimpleListChangedListener<>(() -> {}));

      // With no comparator the view follows source order again, so "b" stays ahead of "a".
      sorted.setComparator(null);
      assertEquals(List.of("b", "a"), sorted.getValue());
   }
}
