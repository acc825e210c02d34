/*
 * Base type for per-monitor results; the logger tells subclasses apart with instanceof.
 */
package com.drarovan.base.performance;

public abstract class PerformanceMonitorReport {
}
