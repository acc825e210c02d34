/*
 * Callback that receives a LogOutput when that output becomes active.
 */
package com.drarovan.base.log;

public interface ActiveLogOutputsListener {
    void logOutputBecameActive(LogOutput output);
}
