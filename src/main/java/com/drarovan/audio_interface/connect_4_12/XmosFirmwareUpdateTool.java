/*
 * Command-line entry point that checks for a single readable file argument and runs an
 * XmosFirmwareUpdateBackgroundTask on it. The task's run() is called directly on the calling
 * thread, with a manager that does almost nothing. The exit status is 1 for bad usage, an
 * unreadable file or any exception thrown by run, and 0 otherwise.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.BackgroundTaskManager;

import java.io.File;
import java.util.concurrent.Executor;

public class XmosFirmwareUpdateTool {
    /**
     * Returns the process exit code instead of exiting, leaving the System.exit call to main.
     */
    int run(String[] args) {
        if (args.length != 1) {
            System.err.println("Usage: XmosFirmwareUpdateTool DFU_FILE");
            return 1;
        }

        String dfuFilePath = args[0];
        File dfuFile = new File(dfuFilePath);
        // Rejects directories and missing or unreadable paths before any device work starts.
        if (!dfuFile.isFile() || !dfuFile.canRead()) {
            System.err.format("Error: %s is not readable", dfuFilePath);
            return 1;
        }

        var xmosFirmwareUpdate = new XmosFirmwareUpdateBackgroundTask(mBackgroundTaskManager, dfuFile);

        try {
            // Only an exception thrown here changes the result to 1. A run that returns normally
            // gives 0.
            xmosFirmwareUpdate.run();
        }
        catch (Exception e) {
            e.printStackTrace();
            return 1;
        }

        return 0;
    }

    public static void main(String[] args) {
        System.exit(new XmosFirmwareUpdateTool().run(args));
    }

    /**
     * Discards the runnables handed to its event and async hooks, returns null for the executor
     * and parallel handler, and prints crashes with their stack traces.
     */
    final BackgroundTaskManager mBackgroundTaskManager = new BackgroundTaskManager() {
        @Override
        public void startedBackgroundTask(BackgroundTask backgroundTask) {
        }

        @Override
        public void finishedBackgroundTask(BackgroundTask backgroundTask) {
        }

        @Override
        public Executor getExecutor() {
            return null;
        }

        @Override
        public void handleBackgroundTaskCrash(BackgroundTask backgroundTask, Throwable t) {
            t.printStackTrace();
        }

        @Override
        public void runAtEndOfCurrentEvent(Runnable runnable) {
        }

        @Override
        public void runAtTheVeryEndOfCurrentEvent(Runnable runnable) {
        }

        @Override
        public void runAsNextEvent(Runnable runnable) {
        }

        @Override
        public boolean isEventDispatchThread() {
            return false;
        }

        @Override
        public void asyncExec(Runnable runnable) {
        }

        @Override
        public ParallelAsyncTaskHandler getParallelAsyncTaskHandler() {
            return null;
        }
    };
}
