/*
 * Callback contract that takes the throwable of a crash to be handled.
 */
package com.drarovan.base.crash;

public interface CrashHandler {
    void handleCrash(Throwable ex);
}
