/*
 * Watches one directory, or a whole tree when recursive, through the shared WatchService of
 * JavaFileNotificationSystem, and reports events to the listener with paths relative to the
 * watched root. The constructor turns the notification mask into NIO event kinds and hands itself
 * to the system; the system's executor later calls register, which records each directory's
 * WatchKey with that directory's sub path. The system's event thread uses getSubPathForKey to find
 * which watcher owns a key and then calls processEvent. stop removes the watcher, cancels the keys
 * no other watcher shares, and sets mHasBeenStopped, which also ends a walk that is still running.
 */
package com.drarovan.base.file_notification.java;

import com.drarovan.base.file_notification.FileNotificationListener;
import com.drarovan.base.file_notification.FileSystemWatcher;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.projects.BaseFileNotificationProject;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class JavaFileSystemWatcher extends FileSystemWatcher
{
   public JavaFileSystemWatcher (JavaFileNotificationSystem fileNotificationSystem, File directory, int notificationMask,
      boolean recursive, FileNotificationListener listener) throws IOException
   {
      super (directory, notificationMask, recursive, listener);

      mPath = FileUtilities.fileToNioPath (directory);
      mFileNotificationSystem = fileNotificationSystem;

      // The list holds at most three kinds: create, delete and modify.
      List<WatchEvent.Kind> kinds = new ArrayList<> (3);

      if (isListeningToFileCreatedEvents ())
         kinds.add (StandardWatchEventKinds.ENTRY_CREATE);

      if (isListeningToFileDeletedEvents ())
         kinds.add (StandardWatchEventKinds.ENTRY_DELETE);

      // Closed-for-writing has no NIO kind, so it is requested as modify events, and both are
      // reported through fileModified.
      if (isListeningToFileModifiedEvents () || isListeningToFileClosedForWritingEvents ())
         kinds.add (StandardWatchEventKinds.ENTRY_MODIFY);

      mEventKinds = kinds.toArray (new WatchEvent.Kind[kinds.size ()]);

      // This call comes last so that every field is set before the executor thread can call
      // register.
      fileNotificationSystem.addFileSystemWatcher (this);
   }

   @Override
   public void stop ()
   {
      // The flag is set first so that a walk still in progress ends at its next visit.
      mHasBeenStopped = true;
      mFileNotificationSystem.removeFileSytemWatcher (this);

      // Watchers of one directory share its key, so only keys no other watcher holds are cancelled.
      for (WatchKey key : mWatchKeyToSubPathMap.keySet ())
         if (!mFileNotificationSystem.isKeyWatched (key))
            key.cancel ();
   }

   /**
    * Runs on the system's executor thread. An IOException is logged, not thrown, and any keys
    * registered before it stay in the map.
    */
   void register ()
   {
      try
      {
         if (isRecursive ())
            registerAll (mPath);
         else
            register (mPath, "");
      }
      catch (IOException e)
      {
         BaseFileNotificationProject.LOG.error (e);
      }
   }

   /**
    * The key maps to the sub path, so routing an event needs just one map lookup.
    */
   private void register (Path dir, String subPath) throws IOException
   {
      WatchKey key = dir.register (mFileNotificationSystem.getWatchService (), mEventKinds);
      mWatchKeyToSubPathMap.put (key, subPath);
   }

   private void registerAll (final Path start) throws IOException
   {
      // Sub paths are relative to the root, whose own sub path is empty as in non-recursive mode.
      // For example, watching /a/b with child c records "" and "c".
      Files.walkFileTree (start, new SimpleFileVisitor<Path> ()
      {
         @Override
         public FileVisitResult preVisitDirectory (Path dir, BasicFileAttributes attrs)
         {
            // mLevel counts the directories open on the walk, with the root at level 1.
            assert BaseFileNotificationProject.nick (mLevel == 0 ? mSubPathBuilder.length () == 0 : true);

            // A separator goes in only when a name is already present. Tracing root, c, d: the
            // root adds nothing and records ""; c finds the builder empty and records "c"; d
            // appends "/" and then "d" to record "c/d".
            if (mLevel != 0 && mSubPathBuilder.length () > 0)
               mSubPathBuilder.append ("/");

            mLevel++;
            if (mLevel > 1)
               mSubPathBuilder.append (dir.getFileName ().toString ());

            try
            {
               register (dir, mSubPathBuilder.toString ());
            }
            catch (IOException e)
            {
               BaseFileNotificationProject.LOG.error (e);
            }

            // This is checked after the register call, so the current directory's key is kept;
            // TERMINATE then ends the whole walk.
            if (mHasBeenStopped)
               return FileVisitResult.TERMINATE;

            return FileVisitResult.CONTINUE;
         }

         @Override
         public FileVisitResult postVisitDirectory (Path dir, IOException exc) throws IOException
         {
            // Once the watcher is stopped, the bookkeeping is skipped because the walk is ending
            // anyway.
            if (!mHasBeenStopped)
            {
               assert BaseFileNotificationProject.nick (mLevel > 0);
               mLevel--;

               if (mLevel != 0)
               {
                  // Drops the last "/name" segment, e.g. "c/d" back to "c", or the only name, e.g. "c"
                  // back to "".
                  int lastSlash = mSubPathBuilder.lastIndexOf ("/");
                  assert BaseFileNotificationProject.nick (lastSlash >= 0 || mLevel == 1);
                  mSubPathBuilder.delete (Math.max (lastSlash, 0), mSubPathBuilder.length ());
               }
            }

            return super.postVisitDirectory (dir, exc);
         }

         @Override
         public FileVisitResult visitFile (Path file, BasicFileAttributes attrs) throws IOException
         {
            // Stops the walk between file visits as well as between directories.
            if (mHasBeenStopped)
               return FileVisitResult.TERMINATE;

            return super.visitFile (file, attrs);
         }

         private final StringBuilder mSubPathBuilder = new StringBuilder ();
         private int mLevel;
      });
   }

   /**
    * A null result means the key is not this watcher's; the system relies on this both to route
    * events and in isKeyWatched.
    */
   String getSubPathForKey (WatchKey key)
   {
      return mWatchKeyToSubPathMap.get (key);
   }

   /**
    * Called on the system's event thread. OVERFLOW is skipped because it carries no file name.
    */
   void processEvent (WatchKey key, String subPath)
   {
      assert BaseFileNotificationProject.nick (key != null);

      for (WatchEvent<?> event : key.pollEvents ())
      {
         WatchEvent.Kind kind = event.kind ();

         if (kind == StandardWatchEventKinds.OVERFLOW)
            continue;

         // For create, delete and modify events, the context is a Path relative to the watched
         // directory.
         WatchEvent<Path> ev = cast (event);

         String name = ev.context ().toString ();

         // For sub path "c" and name "x", the path is "c/x"; events at the root give just "x".
         String path = subPath.isEmpty () ? name : subPath + "/" + name;

         if(kind == StandardWatchEventKinds.ENTRY_CREATE)
            mListener.fileCreated (this, path);
         else if(kind == StandardWatchEventKinds.ENTRY_DELETE)
            mListener.fileDeleted (this, path);
         else if(kind == StandardWatchEventKinds.ENTRY_MODIFY)
            mListener.fileModified (this, path);
      }

      // Re-arm the key so further events for this directory are queued again
      key.reset ();
   }

   @SuppressWarnings ("unchecked")
   static <T> WatchEvent<T> cast (WatchEvent<?> event)
   {
      return (WatchEvent<T>)event;
   }

   private final Path mPath;
   private final JavaFileNotificationSystem mFileNotificationSystem;
   /**
    * A concurrent map, because the executor thread writes it while the event thread and stop read
    * it.
    */
   private final Map<WatchKey, String> mWatchKeyToSubPathMap = new ConcurrentHashMap<> ();
   private final WatchEvent.Kind[] mEventKinds;
   private boolean mHasBeenStopped;
}
