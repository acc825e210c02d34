/*
 * Keeps one state object per PerformanceMonitor instance in a static registry. The object is
 * created on the first get and reused after that, so callers passing the same monitor share one
 * enabled-flag BooleanValue.
 */
package com.drarovan.widget.performance;

import com.drarovan.base.performance.PerformanceMonitor;
import com.drarovan.base.values.BooleanValue;

import java.util.ArrayList;
import java.util.List;

public class PerformanceMonitorState {

   /**
    * In this class entries are only ever added, never removed. Lookup is a linear scan that
    * compares monitors by identity (==), not by equals.
    */
   private static final List<PerformanceMonitorState> STATES = new ArrayList<>();

   private final PerformanceMonitor mPerformanceMonitor;
   private final IsPerformanceMonitorEnabledValue mIsEnabledValue;

   /**
    * A null monitor finds no match, then fails in the constructor when isEnabled is called on
    * null, before anything is added to the list.
    */
   public static PerformanceMonitorState get(final PerformanceMonitor performanceMonitor) {
      PerformanceMonitorState state = STATES.stream()
         .filter(s -> s.mPerformanceMonitor == performanceMonitor)
         .findFirst()
         .orElse(null);

      if (state == null) {
         state = new PerformanceMonitorState(performanceMonitor);
         STATES.add(state);
      }

      return state;
   }

   private PerformanceMonitorState(final PerformanceMonitor performanceMonitor) {
      mPerformanceMonitor = performanceMonitor;
      mIsEnabledValue = new IsPerformanceMonitorEnabledValue(performanceMonitor);
   }

   public BooleanValue getIsEnabledValue() {
      return mIsEnabledValue;
   }
}
