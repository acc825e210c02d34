/*
 * Checks that OverviewFilesGeneratorThread ends when asked to quit while it is blocked waiting for
 * work.
 */
package com.drarovan.samplefile;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class OverviewFilesGeneratorThreadTest
{
    @Test
    void quitsWhileWaitingForGenerators() throws Exception
    {
        final OverviewFilesGeneratorThread thread = new OverviewFilesGeneratorThread("overview files");
        // As a daemon, the thread cannot keep the JVM alive if quitting fails.
        thread.setDaemon(true);
        thread.start();
        // Polling until WAITING ensures the quit request arrives while the thread is blocked, not
        // before it starts waiting.
        while (thread.isAlive() && thread.getState() != Thread.State.WAITING)
            Thread.sleep(5);

        thread.requestQuit();
        // The join is bounded, so a thread that never quits fails the assertion instead of hanging
        // the test.
        thread.join(5000);

        assertFalse(thread.isAlive());
    }
}
