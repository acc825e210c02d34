/*
 * Answers crash-policy questions. Crashes should be caught unless DebugUtilities.isDebugging is
 * true or the system property dontCatchCrashes is set to any value. A separate static flag, false
 * by default, permits crashing on recoverable errors.
 */
package com.drarovan.base.crash;

import com.drarovan.base.debug.DebugUtilities;

/**
 * Decides how the application deals with crashes.
 */
public class CrashStrategy {
    public static boolean shouldCatchCrashes() {
        if (DebugUtilities.isDebugging()) {
            return false;
        }
        return System.getProperty("dontCatchCrashes", null) == null;
    }

    private static boolean IS_ALLOWED_TO_CRASH_FOR_RECOVERABLE_ERROR = false;

    public static boolean isAllowedToCrashForRecoverableError() {
        return IS_ALLOWED_TO_CRASH_FOR_RECOVERABLE_ERROR;
    }

    public static void setIsAllowedToCrashForRecoverableError(boolean enableOrDisable) {
        IS_ALLOWED_TO_CRASH_FOR_RECOVERABLE_ERROR = enableOrDisable;
    }
}
