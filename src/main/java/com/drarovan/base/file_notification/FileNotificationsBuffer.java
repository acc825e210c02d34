package com.drarovan.base.file_notification;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * This class will buffer the file change notifications sent by a {@link FileNotificationSystem}.
 * <p>
 * If the {@link FileNotificationSystem} notifies us that a file was created, modified or deleted, this class will
 * optimize the notifications so that exactly one notification per path will be returned after calling
 * {@link #getNotifications()}.
 */
public class FileNotificationsBuffer
{
   /**
    * Returns a {@link FileChangeNotifications} object according to the notifications added in
    * {@link #fileCreated(String)}, {@link #fileModified(String)} and {@link #fileDeleted(String)}. Before
    * returning these notifications, this class will reduce and improve the notification events and internally alter its
    * state.
    *
    * @return the optimized notifications. May return <code>null</code> if there aren't any notifications.
    */
   public FileChangeNotifications getNotifications()
   {
      // All three sets are guarded by the lock on mAddedPaths. Every method that touches any of
      // the sets has to lock that same object.
      synchronized (mAddedPaths)
      {
         // copy the sets to ensure they aren't cleared unintentionally
         Set<String> deleted = null;
         Set<String> modified = null;
         Set<String> added = null;
         // An empty set is passed on as null, not as an empty set.
         if (!mDeletedPaths.isEmpty())
         {
            deleted = new HashSet<>(mDeletedPaths);
         }
         if (!mModifiedPaths.isEmpty())
         {
            modified = new HashSet<>(mModifiedPaths);
         }
         if (!mAddedPaths.isEmpty())
         {
            added = new HashSet<>(mAddedPaths);
         }
         // The sets are cleared only after copying, so the returned sets are not affected by
         // notifications that arrive later.
         mAddedPaths.clear();
         mModifiedPaths.clear();
         mDeletedPaths.clear();
         if (deleted == null && modified == null && added == null)
         {
            return null;
         }
         return new FileChangeNotifications(deleted, modified, added);
      }
   }

   /**
    * The {@link FileNotificationSystem} sent us a notification that a file has been deleted.
    *
    * @param aPath
    *           the path of the deleted file
    */
   public void fileDeleted(final String aPath)
   {
      synchronized (mAddedPaths)
      {
         // A repeated delete for the same path is dropped.
         if (mDeletedPaths.contains(aPath))
         {
            // if we already have been notified of this file being deleted, we
            // will ignore the notification.
            return;
         }
         /* Potential scenarios we have to take care of:
          * ---------------------------------------------------------
          * 1) The file was created and deleted inside the same update
          *    interval
          * 2) The file existed before and was deleted
          * 3) A sub directory was deleted and one or more subdirectories
          *    or subfiles were created and possibly deleted, too.
          *    Beware: The directory (possibly with the same name)
          *    might be recreated, too!
          * 4) A file was renamed and then deleted. We will only get the
          *    delete event!
          */
         // Let's see if the file has been recently added (case 1).
         boolean addedRecently = mAddedPaths.remove(aPath);
         // For example, "/a/x" created and then deleted before the next getNotifications produces
         // no notification at all.
         if (addedRecently)
         {
            // this is case 1). As the file was created and deleted within the
            // same update timeframe, we will not send any notification at all.
            return;
         }
         // So let's check if we might have additional files in this directory.
         for (final Iterator<String> iter = mAddedPaths.iterator(); iter.hasNext();)
         {
            final String path = iter.next();
            // Deleting "/a" drops a pending add of "/a/b", because the deletion of "/a" covers it.
            if (isParentOf(aPath, path))
            {
               // Path is an added sub path of the deleted aPath.
               // Because we deleted the folder again, we will remove the path.
               iter.remove();
            }
         }
         // Now let's check if we have to remove modified files
         for (final Iterator<String> iter = mModifiedPaths.iterator(); iter.hasNext();)
         {
            final String path = iter.next();
            // A deletion supersedes any pending modification of the path itself or of anything
            // below it.
            if ((aPath.equals(path)) || (isParentOf(aPath, path)))
            {
               iter.remove();
            }
         }
         // Now let's see if there are deleted files which have been in the deleted directory
         // before. This might happen if a directory was deleted and recreated during the same
         // update cycle
         for (final Iterator<String> iter = mDeletedPaths.iterator(); iter.hasNext();)
         {
            final String path = iter.next();
            // Pending deletes of "/a/b" and "/a/c" collapse into a single delete of "/a".
            if (isParentOf(aPath, path))
            {
               iter.remove();
            }
         }
         // We now know that this was not a file which had been added previously,
         // so we will have to send a delete notification.
         // We might have to check if a parent directory is going to be deleted
         for (final Iterator<String> iter = mDeletedPaths.iterator(); iter.hasNext();)
         {
            final String path = iter.next();
            // If "/a" is already pending deletion, a later delete of "/a/b" adds nothing.
            if (isParentOf(path, aPath))
            {
               // We are already notified about a parent directory which is going
               // to be deleted.
               return;
            }
         }
         mDeletedPaths.add(aPath);
      }
   }

   /**
    * The {@link FileNotificationSystem} has informed us that a file or a directory has been created or moved.
    *
    * @param aPath
    *           the path of the created file
    */
   public void fileCreated(final String aPath)
   {
      synchronized (mAddedPaths)
      {
         // We may ignore this call if a parent directory has been added previously.
         for (final Iterator<String> iter = mAddedPaths.iterator(); iter.hasNext();)
         {
            final String addedPath = iter.next();
            // An add of "/a/b" is dropped while "/a" is pending as added, because the new
            // directory already covers everything inside it.
            if (isParentOf(addedPath, aPath))
            {
               // the added path is a parent of this path.
               // We are already notified of the parent folder!
               return;
            }
         }
         // If the file has been deleted before and was now recreated, we want to send out a
         // modified notification.
         // Otherwise the file is a new file and we will send an added notification.
         final boolean wasDeletedBefore = mDeletedPaths.remove(aPath);
         // A delete followed by a create of the same path is reported as one modification.
         if (wasDeletedBefore)
         {
            mModifiedPaths.add(aPath);
         }
         else
         {
            mAddedPaths.add(aPath);
         }
      }
   }

   /**
    * The {@link FileNotificationSystem} sent us a notification that a file or a directory has been modified.
    *
    * @param aPath
    *           the path of the modified file
    */
   public void fileModified(final String aPath)
   {
      synchronized (mAddedPaths)
      {
         // is this file already added?
         if (mAddedPaths.contains(aPath))
         {
            return;
         }
         // is this file already modified?
         if (mModifiedPaths.contains(aPath))
         {
            return;
         }
         // is any parent folder or any child added?
         for (String addedPath : mAddedPaths)
         {
            // Inside an added directory, the modification is already covered by the add.
            if (isParentOf(addedPath, aPath))
            {
               return;
            }
            // If a path inside this directory was added, that add is reported and the directory
            // itself is not marked as modified.
            if (isParentOf(aPath, addedPath))
            {
               // a path inside this directory was added; we will do nothing
               return;
            }
         }
         for (final String modifiedPath : mModifiedPaths)
         {
            if (isParentOf(aPath, modifiedPath))
            {
               // a path inside this directory is already marked as modified
               return;
            }
         }
         for (final String deletedPath : mDeletedPaths)
         {
            if (isParentOf(aPath, deletedPath))
            {
               // there is a deleted path within this folder
               return;
            }
         }
         // no path inside this path is pending
         mModifiedPaths.add(aPath);
      }
   }

   /**
    * Simple path comparison. Checks whether aParentPath is a parent path of
    * aChildPath. Both paths are supposed to be normalized and don't
    * end with a slash or anything similar.
    *
    * @param aParentPath
    * @param aChildPath
    * @return true if aChildPath is a sub file or folder of the given parent
    *         path
    */
   private static boolean isParentOf(final String aParentPath, final String aChildPath)
   {
      // This is a strict check with '/' as the separator. "/a" is a parent of "/a/b", but not of
      // "/ab" and not of "/a" itself.
      final int parentPathLen = aParentPath.length();
      if (aChildPath.length() <= parentPathLen)
      {
         return false;
      }
      if (!aChildPath.startsWith(aParentPath))
      {
         return false;
      }
      // This index is always in range, because the child path was checked to be longer than the
      // parent path.
      return (aChildPath.charAt(parentPathLen) == '/');
   }

   /**
    * Set of all added file paths. Will be cleared after {@link #getNotifications()}.
    */
   protected final Set<String> mAddedPaths = new HashSet<>();

   /**
    * Set of strings containing all modified file paths. Will be cleared after {@link #getNotifications()}.
    */
   protected final Set<String> mModifiedPaths = new HashSet<>();

   /**
    * Set of the deleted files and folders. Will be cleared after {@link #getNotifications()}.
    */
   protected final Set<String> mDeletedPaths = new HashSet<>();
}
