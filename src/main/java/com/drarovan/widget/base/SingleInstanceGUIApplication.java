/*
 * Allows one running instance per user settings directory by taking an OS file lock on a "lock"
 * file there during init. If the lock is held elsewhere or the file cannot be opened, it logs the
 * problem and quits. Otherwise it registers a JVM shutdown hook that releases the lock and deletes
 * the file, then runs the subclass init. shutdown calls the subclass shutdown only when the
 * subclass init was reached.
 */
package com.drarovan.widget.base;

import com.drarovan.base.performance.DurationMonitor;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * A special GUIApplication which ensures only one instance is running.
 * <p>
 * This is done by acquiring a file lock of a file located in the user's file system, and thus assumes, that the
 * application also uses the default settings directory of GUIApplication.
 *
 * @see GUIApplication
 */
public abstract class SingleInstanceGUIApplication extends GUIApplication {
  protected SingleInstanceGUIApplication(final String id, final String name, final String version,
    final String[] args) {
    super(id, name, version, args);
  }

  protected File getLockFile() {
    // The lock file lives in the user settings directory, so instances sharing that directory
    // exclude each other.
    return new File(getUserSettingsDirectory(), "lock");
  }

  /**
   * Runs on the shutdown hook thread. The lock is released and the channel closed before the file
   * is deleted, and an IOException is only logged.
   */
  private void unlockFile() {
    try {
      if (mLockFile != null) {
        mLock.release();
        mLockChannel.close();
        mLockFile.delete();
      }
    } catch (final IOException e) {
      GuiToolkitCoreProject.LOG.error(e);
    }
  }

  @Override
  protected void init() {
    assert GuiToolkitCoreProject.nick(isEventDispatchThread());

    final DurationMonitor taskDurationMonitor
      = DurationMonitor.begin("SingleInstanceGUIApplication.init()");

    try {
      mLockFile = getLockFile();

      // The directories are created so the file can be opened on a first run when the settings
      // directory does not exist yet.
      mLockFile.getParentFile().mkdirs();

      mLockChannel = new RandomAccessFile(mLockFile, "rw").getChannel();

      // tryLock returns null at once instead of blocking when another process holds the lock.
      mLock = mLockChannel.tryLock();

      if (mLock == null) {
        GuiToolkitCoreProject.LOG.error("Another instance of " + getName() + " is already running");

        mLockChannel.close();

        quit();
      } else {
        final ShutdownHook _shutdownHook = new ShutdownHook();
        // The hook is registered only after the lock is held, so a refused instance never deletes
        // the lock file of the running one.
        Runtime.getRuntime().addShutdownHook(_shutdownHook);

        // The flag is set before the call, so shutdown calls the subclass shutdown even if the
        // subclass init throws.
        mCalledInitSingleInstanceApplication = true;
        initSingleInstanceApplication();
      }
    } catch (final IOException e) {
      GuiToolkitCoreProject.LOG.error("Could not initialize application lock: " + e);
      quit();
    }

    // This is not in a finally block, so an unchecked exception from the steps above skips ending
    // the monitor.
    taskDurationMonitor.end();
  }

  @Override
  protected final void shutdown() {
    assert GuiToolkitCoreProject.nick(isEventDispatchThread());

    if (mCalledInitSingleInstanceApplication) {
      shutdownSingleInstanceApplication();
    }

    super.shutdown();
  }

  protected abstract void initSingleInstanceApplication();

  protected void shutdownSingleInstanceApplication() {
    assert GuiToolkitCoreProject.nick(isEventDispatchThread());
    assert GuiToolkitCoreProject.nick(mCalledInitSingleInstanceApplication);
  }

  private class ShutdownHook extends Thread {
    @Override
    public void run() {
      unlockFile();
    }
  }

  private File mLockFile;
  private FileChannel mLockChannel;
  private FileLock mLock;
  /**
   * True once the lock was obtained and subclass init was started; shutdown reads it.
   */
  private boolean mCalledInitSingleInstanceApplication;
}
