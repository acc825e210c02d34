/*
 * A process-wide singleton that owns one WatchService shared by every JavaFileSystemWatcher and
 * routes each signalled WatchKey to the watcher that registered it. The private constructor opens
 * the default file system's watch service and starts a daemon thread that blocks on take() and
 * passes each key to processEvent. Watchers join a set guarded by its own monitor, and their
 * directory registration then runs on a single-thread daemon executor, so a watcher sees no events
 * until its walk has put keys in its map. Keys that no watcher claims are drained and reset.
 */
package com.drarovan.base.file_notification.java;

import com.drarovan.base.file_notification.FileNotificationListener;
import com.drarovan.base.file_notification.FileNotificationSystem;
import com.drarovan.projects.BaseFileNotificationProject;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class JavaFileNotificationSystem extends FileNotificationSystem
{
   /**
    * Returns the single instance, which is created eagerly when the class is initialised.
    */
   public static JavaFileNotificationSystem getInstance ()
   {
      return INSTANCE;
   }

   /**
    * The returned watcher adds itself to this system from its own constructor, so the caller needs
    * no further call to start it.
    */
   @Override
   public JavaFileSystemWatcher createFileSystemWatcher (File directory, int
      notificationMask, boolean recursive, FileNotificationListener listener) throws IOException
   {
      return new JavaFileSystemWatcher (this, directory, notificationMask, recursive, listener);
   }

   /**
    * The watcher goes into the set before its registration is queued, so any key it records is
    * already reachable by the event thread. The method returns before any directory is registered.
    */
   void addFileSystemWatcher (JavaFileSystemWatcher watcher)
   {
      assert BaseFileNotificationProject.nick (watcher != null);
      assert BaseFileNotificationProject.nick (!mWatchers.contains (watcher));

      synchronized (mWatchers)
      {
         mWatchers.add (watcher);
      }

      mRegisterWatchesExecutor.execute (() -> watcher.register ());
   }

   /**
    * After removal, processEvent no longer routes this watcher's keys, and they fall through to
    * the drain-and-reset branch until cancelled.
    */
   void removeFileSytemWatcher (JavaFileSystemWatcher watcher)
   {
      assert BaseFileNotificationProject.nick (watcher != null);
      assert BaseFileNotificationProject.nick (mWatchers.contains (watcher));

      synchronized (mWatchers)
      {
         mWatchers.remove (watcher);
      }
   }

   /**
    * True if any registered watcher maps the key to a sub path; a watcher already removed by
    * removeFileSytemWatcher is not counted.
    */
   boolean isKeyWatched (WatchKey key)
   {
      synchronized (mWatchers)
      {
         for (JavaFileSystemWatcher watcher : mWatchers)
            if (watcher.getSubPathForKey (key) != null)
               return true;
      }
      return false;
   }

   public WatchService getWatchService ()
   {
      return mWatchService;
   }

   private static final JavaFileNotificationSystem INSTANCE = new JavaFileNotificationSystem ();

   /**
    * If the watch service cannot be opened, the IllegalStateException surfaces from class
    * initialisation on first use.
    */
   private JavaFileNotificationSystem ()
   {
      try
      {
         mWatchService = FileSystems.getDefault ().newWatchService ();
      }
      catch (IOException e)
      {
         throw new IllegalStateException (e);
      }

      mEventThread = new Thread ("Java File System Notification")
      {
         @Override
         public void run ()
         {
            processEvents ();
         }
      };

      // As a daemon, the event thread does not keep the JVM alive.
      mEventThread.setDaemon (true);
      mEventThread.start ();
   }

   /**
    * Runs until the event thread is interrupted; take blocks until some key is signalled.
    */
   private void processEvents ()
   {
      while (true)
      {
         WatchKey key;
         try
         {
            key = mWatchService.take ();
         }
         catch (InterruptedException x)
         {
            return;
         }

         processEvent (key);
      }
   }

   /**
    * The first watcher whose map holds the key wins. The lookup runs under the lock, but delivery
    * happens outside it, so listener callbacks run without holding mWatchers.
    */
   private void processEvent (WatchKey key)
   {
      assert BaseFileNotificationProject.nick (key != null);

      JavaFileSystemWatcher watcherForKey = null;
      String subPath = null;

      synchronized (mWatchers)
      {
         for (JavaFileSystemWatcher watcher : mWatchers)
         {
            subPath = watcher.getSubPathForKey (key);

            if (subPath != null)
            {
               watcherForKey = watcher;
               break;
            }
         }
      }

      if (subPath != null)
      {
         assert BaseFileNotificationProject.nick (watcherForKey != null);
         watcherForKey.processEvent (key, subPath);
      }
      else
      {
         // A key with no owner is drained and reset so that it can be signalled and queued again
         // rather than staying signalled.
         key.pollEvents ();
         key.reset ();
      }
   }

   private final Thread mEventThread;
   private final Set<JavaFileSystemWatcher> mWatchers = new HashSet<> ();
   private final WatchService mWatchService;
   /**
    * With one thread, directory walks from different watchers run one at a time in submission
    * order.
    */
   private final Executor mRegisterWatchesExecutor = Executors.newSingleThreadExecutor (daemonThreadFactory ());

   private static ThreadFactory daemonThreadFactory ()
   {
      return r ->
      {
         Thread thread = new Thread (r);
         thread.setDaemon (true);
         return thread;
      };
   }
}
