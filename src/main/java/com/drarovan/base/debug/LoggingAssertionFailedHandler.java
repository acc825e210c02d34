/*
 * Logs assertion failures with a cap on how often each failing location is logged, then passes
 * every failure on to an optional delegate and returns the delegate's answer. The shorter
 * constructors fill in the "asserts" log, a cap of 10 and no delegate.
 */
package com.drarovan.base.debug;

import com.drarovan.base.JavaProject;
import com.drarovan.base.log.Log;

import java.util.HashMap;
import java.util.Map;

public class LoggingAssertionFailedHandler extends AssertionFailedHandler {

  public LoggingAssertionFailedHandler(final Log log, final int maxAssertionFailureLogCount,
      final AssertionFailedHandler delegate) {
    mLog = log;
    mMaxAssertionFailureLogCount = maxAssertionFailureLogCount;
    mDelegate = delegate;
  }

  public LoggingAssertionFailedHandler(final int maxAssertionFailureLogCount, final AssertionFailedHandler delegate) {
    this(LOG, maxAssertionFailureLogCount, delegate);
  }

  public LoggingAssertionFailedHandler(final AssertionFailedHandler delegate) {
    this(DEFAULT_MAX_ASSERTION_FAILURE_LOG_COUNT, delegate);
  }

  public LoggingAssertionFailedHandler(final int maxAssertionFailureLogCount) {
    this(LOG, maxAssertionFailureLogCount, null);
  }

  public LoggingAssertionFailedHandler() {
    this(DEFAULT_MAX_ASSERTION_FAILURE_LOG_COUNT);
  }

  public Log getLog() {
    return mLog;
  }

  @Override
  public boolean assertionFailed(final String authorHint, final JavaProject module,
      final AssertionSeverity assertionSeverity, final String assertionMessage,
      final StackTraceElement[] assertionStackTrace) {
    // Counting is done under the map lock, but the log call happens after the lock is released.
    boolean shouldLog = true;
    synchronized (mLocationToCountMap) {
      // The first stack frame identifies the failing location, so the trace must not be empty. A
      // location's count keeps rising even after its logging stops.
      final String location = assertionStackTrace[0].toString();
      final Integer existingCount = mLocationToCountMap.get(location);
      if (existingCount == null) {
        mLocationToCountMap.put(location, 1);
      } else {
        // With a cap of 10, hits 1 to 10 are logged, because the stored count before each is
        // absent or 1 to 9. The 11th hit sees 10 and is not logged. A cap of 0 or less still logs
        // the first hit.
        shouldLog = existingCount < mMaxAssertionFailureLogCount;
        final int newCount = existingCount + 1;
        mLocationToCountMap.put(location, newCount);
      }
    }
    if (shouldLog) {
      mLog.error("Assertion failed in module " + module + " " + assertionMessage, assertionStackTrace);
    }
    // Without a delegate the result is always false. The delegate is called even when logging was
    // suppressed.
    return mDelegate != null
        ? mDelegate.assertionFailed(authorHint, module, assertionSeverity, assertionMessage, assertionStackTrace)
        : false;
  }

  private final Map<String, Integer> mLocationToCountMap = new HashMap<>();
  private final int mMaxAssertionFailureLogCount;
  private static final int DEFAULT_MAX_ASSERTION_FAILURE_LOG_COUNT = 10;
  private static final Log LOG = Log.get("asserts");
  private final Log mLog;
  private final AssertionFailedHandler mDelegate;

}
