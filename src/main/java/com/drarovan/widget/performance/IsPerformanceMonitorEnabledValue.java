/*
 * A boolean value tied to a PerformanceMonitor: it reads the monitor's enabled flag once, at
 * construction. Each setBoolValue call stores the new value and then forwards it to the monitor.
 */
package com.drarovan.widget.performance;

import com.drarovan.base.performance.PerformanceMonitor;
import com.drarovan.base.values.simple.SimpleBooleanValue;

class IsPerformanceMonitorEnabledValue extends SimpleBooleanValue {

   private final PerformanceMonitor mPerformanceMonitor;

   public IsPerformanceMonitorEnabledValue(final PerformanceMonitor performanceMonitor) {
      super(performanceMonitor.isEnabled());
      mPerformanceMonitor = performanceMonitor;
   }

   @Override
   public void setBoolValue(final boolean value) {
      super.setBoolValue(value);
      mPerformanceMonitor.setIsEnabled(value);
   }
}
