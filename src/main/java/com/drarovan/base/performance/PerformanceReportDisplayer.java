/*
 * Receives each report batch from PerfomanceReporter while its displayer lock is held.
 */
package com.drarovan.base.performance;

public interface PerformanceReportDisplayer {
   void displayPerformanceReport(PerformanceReport report);
}
