/*
 * Contract for per-connection handlers: request a stop, then wait for it.
 */
package com.drarovan.base.server;

public interface ServiceClientHandler {
    public void requestStop();

    public void waitForStop();
}
