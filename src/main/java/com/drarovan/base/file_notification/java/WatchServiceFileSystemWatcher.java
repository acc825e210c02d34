/*
 * Watches a single directory on its own WatchService and its own thread, which the constructor
 * starts, and reports bare file names to the listener. The thread registers for create, modify and
 * delete events, then repeatedly drains the key's events and resets it until mQuit is set. stop
 * sets the flag and closes the service; if closing happens before registration, the resulting
 * ClosedWatchServiceException ends the thread without error.
 */
package com.drarovan.base.file_notification.java;

import com.drarovan.base.file_notification.FileNotificationListener;
import com.drarovan.base.file_notification.FileSystemWatcher;

import java.io.File;
import java.io.IOException;
import java.nio.file.ClosedWatchServiceException;
import java.nio.file.FileSystems;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;

final class WatchServiceFileSystemWatcher extends FileSystemWatcher
{
   public WatchServiceFileSystemWatcher (File directory, int notificationMask, boolean recursive, FileNotificationListener listener) throws IOException
   {
      super (directory, notificationMask, recursive, listener);
      // Field initialisers run right after super, so mWatchService already exists when the thread
      // starts.
      new Thread (this::run, "WatchService " + directory.getName ()).start ();
   }

   private void run ()
   {
      try
      {
         WatchKey watchKey = getDirectory ().toPath ().register (mWatchService,
            StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY,
            StandardWatchEventKinds.ENTRY_DELETE);

         // mQuit is volatile, so a stop called from another thread is seen by this loop.
         while (!mQuit)
         {
            List<WatchEvent<?>> polledEvents = watchKey.pollEvents ();
            for (WatchEvent<?> event : polledEvents)
            {
               System.out.println ("Event kind:" + event.kind () + ". File affected: " + event.context () + ".");
               processEvent (event);
            }

            watchKey.reset ();
         }
      }
      catch (ClosedWatchServiceException e)
      {
         // The watch service was closed by stop ().
      }
      catch (IOException e)
      {
         throw new RuntimeException (e);
      }
   }

   private void processEvent (WatchEvent<?> event)
   {
      // The context is the entry name relative to the single watched directory, so no sub path is
      // added.
      String filename = event.context ().toString ();

      if(event.kind () == StandardWatchEventKinds.ENTRY_CREATE)
         mListener.fileCreated (this, filename);
      else if(event.kind () == StandardWatchEventKinds.ENTRY_DELETE)
         mListener.fileDeleted (this, filename);
      else if(event.kind () == StandardWatchEventKinds.ENTRY_MODIFY)
         mListener.fileModified (this, filename);
   }

   @Override
   public void stop ()
   {
      mQuit = true;

      try
      {
         mWatchService.close ();
      }
      catch (IOException e)
      {
         throw new RuntimeException (e);
      }
   }

   private volatile boolean mQuit;
   /**
    * newWatchService can throw IOException, which is why the constructor declares it.
    */
   private final WatchService mWatchService = FileSystems.getDefault ().newWatchService ();
}
