/*
 * TestClient connected over a socket to a process this program launched, keeping the Process
 * object so callers can inspect or control the process behind the connection.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.concurrent.EventProcessor;

import java.io.IOException;
import java.net.Socket;

/**
 * {@link TestClient} variant which is connected to a locally launched
 * process/application.
 */
public class LocallyLaunchedProcessTestClient extends TestClient {
    protected LocallyLaunchedProcessTestClient(final EventProcessor eventProcessor,
            final Socket socket, final Process process, final String name,
            final String testSetName, final String testCategory) throws IOException {
        super(eventProcessor, socket, true, name, testSetName, testCategory);

        mProcess = process;
    }

    public Process getProcess() {
        return mProcess;
    }

    private final Process mProcess;
}
