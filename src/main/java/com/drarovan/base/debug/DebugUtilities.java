/*
 * Holds process-wide debug flags: whether Java assertions are on, whether the JVM was started with
 * the system property isDebugging set to "true", and a sticky flag that, once set by any caller,
 * records that timing was disturbed by debugging.
 */
package com.drarovan.base.debug;

public class DebugUtilities {

  @SuppressWarnings("unused") private static boolean ASSERTS_ENABLED = false;

  static {
    // The assignment sits inside the assert, so it runs only when assertions are enabled;
    // otherwise the flag stays false.
    assert ASSERTS_ENABLED = true;
    //noinspection ConstantConditions
    assert ASSERTS_ENABLED == true;
  }

  public static boolean areAssertionsEnabled() {
    return ASSERTS_ENABLED;
  }

  /**
   * Timing is marked as affected first, so hasTimingBeenAffectedByDebugging reports true from then
   * on.
   */
  public static void breakInDebugger() {
    timingHasBeenAffectedByDebugging();
    System.out.println("If breaking in debugger did not break then set a breakpoint in DebugUtilities.breakInDebugger");
  }

  public static boolean isDebugging() {
    return IS_DEBUGGING;
  }

  public static boolean hasTimingBeenAffectedByDebugging() {
    return HAS_TIMING_BEEN_AFFECTED_BY_DEBUGGING;
  }

  public static void timingHasBeenAffectedByDebugging() {
    HAS_TIMING_BEEN_AFFECTED_BY_DEBUGGING = true;
  }

  private static final boolean IS_DEBUGGING;
  private static boolean HAS_TIMING_BEEN_AFFECTED_BY_DEBUGGING = false;

  static {
    final String isDebuggingProperty = System.getProperty("isDebugging");
    // Only the exact, case-sensitive value "true" counts; a missing property or "TRUE" leaves this
    // false.
    IS_DEBUGGING = isDebuggingProperty != null && isDebuggingProperty.equals("true");
  }
}
