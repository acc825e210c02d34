/*
 * Connects to a test client on a local port, falling back to launching the client from a command
 * line when nothing answers there and a command is configured. After launch it polls the port
 * until the process accepts a connection, exits, or 120 seconds pass. Launched processes are
 * tracked in a synchronized list so forciblyTerminateAllConnections can kill those still alive.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseTestClientProject;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link TestClientConnectionEstablisher} which connects to a
 * test-client which is either locally started or running (reachable via
 * "localhost:port" using a socket connection).
 */
public class LocalTestClientConnectionEstablisher extends TestClientConnectionEstablisher {
    /**
     * Create a new connection attempt which uses a "command line" to start a
     * fresh application.
     */
    public LocalTestClientConnectionEstablisher(final List<String> command, final int port,
            final String name, String testSetName, String testCategory) {
        mCommand = command;
        mPort = port;
        mName = name;
        mTestSetName = testSetName;
        mTestCategory = testCategory;
    }

    public LocalTestClientConnectionEstablisher(final int port, final String name, String testSetName, String testCategory) {
        this(null, port, name, testSetName, testCategory);
    }

    @Override
    public boolean canEstablishMultipleClientConnections() {
        // Only a command lets each call start a fresh process; without one there is just the
        // single application already listening on the port.
        return mCommand != null;
    }

    @Override
    protected boolean isLocal() {
        return true;
    }

    public String getName() {
        return mName;
    }

    /**
     * This value is {@code null} for a
     * {@link #LocalTestClientConnectionEstablisher(int, String, String, String) connection which tries
     * to establish a connection with a running application}.
     */
    public List<String> getCommand() {
        return mCommand;
    }

    public int getPort() {
        return mPort;
    }

    public String getTestSetName() {
        return mTestSetName;
    }


    @Override
    public TestClient doEstablishConnection(final EventProcessor eventProcessor) throws IOException {
        try {
            // First try an application already listening on the port; only its IOException leads
            // to a launch.
            return connectToLocallyRunningApplication(eventProcessor);
        } catch (final IOException e) {
            // With no command, or an empty one, there is nothing to launch, so the connection
            // failure is passed on.
            if (mCommand == null || mCommand.isEmpty()) {
                throw e;
            }
        }
        return startLocalApplication(eventProcessor);
    }

    private LocallyLaunchedProcessTestClient startLocalApplication(
            final EventProcessor eventProcessor) throws IOException {
        BaseTestClientProject.LOG.info("Starting " + mName + " with command: "
                + StringUtilities.createStringWithQuotes(mCommand));
        final ProcessBuilder processBuilder = new ProcessBuilder(mCommand);
        // The child's stdin, stdout and stderr are those of this process, so its output appears on
        // this process's console.
        processBuilder.inheritIO();
        setupEnvironment(processBuilder.environment());
        final Process process = processBuilder.start();
        // Tracked right after start, so it can be force-terminated even if connecting below fails
        // or times out.
        synchronized (mStartedProcesses) {
            mStartedProcesses.add(process);
        }
        Socket socket = null;
        boolean isInitialWait = true;
        final long processStartTime = System.currentTimeMillis();
        while (process.isAlive()) {
            try {
                // The first attempt waits 3 seconds to give the application time to open its port;
                // later retries wait 200 ms.
                Thread.sleep(isInitialWait ? 3000 : 200);
                isInitialWait = false;
            } catch (final InterruptedException e) {
                throw new IOException(e);
            }
            try {
                // A null host makes Socket connect to the loopback address.
                socket = new Socket((String) null, mPort);
                break;
            } catch (final IOException e) {
                final long time = System.currentTimeMillis();
                final double timeout = 120.0;
                // Elapsed time counts from process start, including the initial 3 second wait;
                // after more than 120 seconds the process is destroyed and the launch fails.
                if ((time - processStartTime) / 1000.0 > timeout) {
                    final String message =
                        "Could not establish connection with application after " + timeout + " secs.";
                    BaseTestClientProject.LOG.error(message);
                    process.destroy();
                    throw new IOException(
                        "Could not establish connection with application after " + timeout
                        + " secs.");
                }
            }
        }

        // The loop only ends without a socket when the process exited first, so its exit code is
        // available here.
        if (socket == null) {
            throw new IOException(mCommand.get(0) + " exited with exit code "
                    + process.exitValue());
        }

        assert BaseTestClientProject.nick(socket != null);
        // Disables Nagle's algorithm so small protocol messages are sent without delay.
        socket.setTcpNoDelay(true);
        try {
            return new LocallyLaunchedProcessTestClient(eventProcessor, socket, process, mName,
                    mTestSetName, mTestCategory);
        } catch (final IOException | RuntimeException e) {
            // Closes the socket when the client cannot be built; the process stays in the tracked
            // list for forced termination.
            socket.close();
            throw e;
        }
    }

    /**
     * Hook for subclasses to edit the environment map before the process starts; empty by default.
     */
    protected void setupEnvironment(final Map<String, String> environment) {
    }

    public TestClient connectToLocallyRunningApplication(final EventProcessor eventProcessor)
            throws IOException {
        BaseTestClientProject.LOG.info("Trying to connect to locally running " + mName + " on port " + mPort);
        return TestClient.create(eventProcessor, mPort, mName, mTestSetName, mTestCategory);
    }

    @Override
    public void forciblyTerminateAllConnections() {
        final List<Process> processes;
        synchronized (mStartedProcesses) {
            processes = new ArrayList<>(mStartedProcesses);
            mStartedProcesses.clear();
        }

        // remove all which have terminated regularly...
        processes.removeIf(p -> !p.isAlive());

        if (!processes.isEmpty()) {
            BaseTestClientProject.LOG.info("Force teminating " + processes.size() + " processes");

            for (final Process process : processes) {
                process.destroyForcibly();
            }
        }
    }

    private final List<Process> mStartedProcesses = new ArrayList<>(2);
    /**
     * This value is {@code null} for a
     * {@link #LocalTestClientConnectionEstablisher(int, String, String, String) connection which tries
     * to establish a connection with a running application}.
     */
    private final List<String> mCommand;
    private final int mPort;
    private final String mName;
    private final String mTestSetName;
    private final String mTestCategory;
}
