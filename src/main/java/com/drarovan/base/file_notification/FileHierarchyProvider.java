package com.drarovan.base.file_notification;

import static com.drarovan.projects.BaseFileNotificationProject.nick;

import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.tree.TreeHierarchyProvider;
import com.drarovan.base.values.ListValue;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Supplies File trees and keeps one DirectoryContentsListValue per directory, which getChildren
 * and isLeaf share. When a non-empty DRAROVAN_USER variable is set, nothing is cached and every call
 * works from scratch.
 */
public class FileHierarchyProvider implements TreeHierarchyProvider<File>
{
   private static boolean isTestBot()
   {
      // The variable is read on every call rather than once, so changing it takes effect on the
      // next getChildren or isLeaf.
      final String envUser = System.getenv("DRAROVAN_USER");
      return (envUser != null) && !envUser.isEmpty();
   }

   /**
    * Constructor.
    *
    * @param aFileNotificationEventThread
    *           used to dispatch asyncronous events from the file notification system to some event
    *           thread in the user interface
    */
   public FileHierarchyProvider(final FileNotificationEventThread aFileNotificationEventThread)
   {
      mFileNotificationEventThread = aFileNotificationEventThread;
      // Each provider starts its own background thread on construction, and that thread runs every
      // task posted through runOnBackgroundThread.
      mThread.start();
   }

   /**
    * @return true iff the hierarchy provider can provide a hierarchy for the given object.
    */
   @Override
   public boolean canProvideHierarchyFor(final Object aObject)
   {
      return (aObject instanceof File);
   }

   /**
    * @see com.drarovan.base.tree.TreeHierarchyProvider #getChildren(java.lang.Object)
    */
   @Override
   public ListValue<File> getChildren(final File aFile)
   {
      assert nick(aFile != null);
      // With caching off, every call returns a new list value, so two calls for the same folder
      // never return the same object.
      final boolean inTestBot = isTestBot();
      if (!inTestBot)
      {
         final DirectoryContentsListValue existingMapping = mDirectoryContentsMap.get(aFile);
         if (existingMapping != null)
            return existingMapping;
      }

      final DirectoryContentsListValue newMapping = new DirectoryContentsListValue(aFile, this);
      if (!inTestBot)
         mDirectoryContentsMap.put(aFile, newMapping);
      return newMapping;
   }

   /**
    * @see com.drarovan.base.tree.TreeHierarchyProvider #canContainOnlyLeafs(java.lang.Object)
    */
   @Override
   public boolean canContainOnlyLeafs(final File aFolder)
   {
      // we do not know if it can contain only files or not
      return false;
   }

   /**
    * @see com.drarovan.base.tree.TreeHierarchyProvider #isLeaf(java.lang.Object)
    */
   @Override
   public boolean isLeaf(final File aObject)
   {
      boolean isDirectory = false;
      final boolean inTestBot = isTestBot();
      if (!inTestBot)
      {
         // Only directories are ever put in the map, so a key hit means the file is not a leaf.
         if (mDirectoryContentsMap.containsKey(aObject))
         {
            return false;
         }
         else
         {
            final File directory = aObject.getParentFile();
            if (directory != null)
            {
               // The parent's listing already knows which entries are directories, which avoids
               // asking the file system.
               final DirectoryContentsListValue contentsListValue = mDirectoryContentsMap.get(directory);
               if (contentsListValue != null)
               {
                  isDirectory = contentsListValue.isDirectory(aObject);
                  return !isDirectory;
               }
            }
         }
      }

      isDirectory = checkIfFileIsDirectory(aObject);
      if (!inTestBot && isDirectory)
      {
         // Registers the directory right away, so a later getChildren for it returns this same
         // instance.
         final DirectoryContentsListValue contentsListValue = new DirectoryContentsListValue(aObject, this);
         mDirectoryContentsMap.put(aObject, contentsListValue);
      }
      return !isDirectory;
   }

   protected boolean checkIfFileIsDirectory(final File aObject)
   {
      // Bundles are directories on disk but are shown as leaves.
      return aObject.isDirectory() && !FileUtilities.isBundle(aObject);
   }

   /**
    * May only be called from inside a background thread. See {@link #runOnBackgroundThread(Runnable)}
    *
    * @param aFile
    *           the file to test for inclusion
    * @return true if the file should be included in the hierarchy.
    */
   protected boolean shouldIncludeFile(final File aFile)
   {
      assert nick(!isEventDispatchThread());
      return true;
   }

   /**
    * Compares two <code>File</code> objects for ordering in the hierarchy. The sorting order
    * is <i>directories first</i> and <i>files last</i>.
    *
    * @param aFileA
    * @param aFileB
    * @param aIsDirectoryClosure
    * @return a negative integer, zero, or a positive integer as the first argument is
    *         less than, equal to, or greater than the second.
    */
   protected int compareFiles(final File aFileA, final File aFileB, final Predicate<File> aIsDirectoryClosure)
   {
      // Only siblings may be compared, meaning both files share a parent.
      assert nick(aFileA.getParentFile().equals(aFileB.getParentFile()));
      final boolean leftIsDirectory = aIsDirectoryClosure.test(aFileA);
      final boolean rightIsDirectory = aIsDirectoryClosure.test(aFileB);
      if (leftIsDirectory && !rightIsDirectory)
         return -1;
      if (!leftIsDirectory && rightIsDirectory)
         return 1;
      // Directories always sort before files, and names then compare ignoring case. For example,
      // folder "z" comes before file "A.txt", and "a.txt" comes before "B.txt".
      return aFileA.getName().compareToIgnoreCase(aFileB.getName());
   }

   /**
    * Registers a {@link Runnable} that will be processed on a background thread owned by this provider. This
    * <code>Runnable</code> will be run some time later.
    *
    * @param aRunnable
    */
   void runOnBackgroundThread(final Runnable aRunnable)
   {
      mThread.postEvent(aRunnable);
   }

   final void asyncExec(final Runnable aRunnable)
   {
      mFileNotificationEventThread.asyncExec(aRunnable);
   }

   protected final boolean isEventDispatchThread()
   {
      return mFileNotificationEventThread.isEventDispatchThread();
   }

   /**
    * Entries are never removed, so each directory keeps its list value for as long as the provider
    * lives.
    */
   private final Map<File, DirectoryContentsListValue> mDirectoryContentsMap = new HashMap<>();
   private final EventDrivenThread mThread = new EventDrivenThread("FileHierarchyProvider thread");
   private final FileNotificationEventThread mFileNotificationEventThread;
}
