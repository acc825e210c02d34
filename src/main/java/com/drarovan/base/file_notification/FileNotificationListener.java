package com.drarovan.base.file_notification;

/**
 * Interface through which file change notifications can be received from the file change notification system. The
 * methods of this interface may be called by threads other than the UIThread.
 */
public interface FileNotificationListener
{
   /**
    * The file (or directory) was created.
    *
    * @param aWatcher
    *           the watcher that generated this event
    * @param aFile
    *           the path of the file (or directory) that has been created
    */
   void fileCreated(FileSystemWatcher aWatcher, String aFile);

   /**
    * The file (or directory) was deleted.
    *
    * @param aWatcher
    *           the watcher that generated this event
    * @param aFile
    *           the path of the file (or directory) that has been deleted
    */
   void fileDeleted(FileSystemWatcher aWatcher, String aFile);

   /**
    * The file contents has changed.
    *
    * @param aWatcher
    *           the watcher that generated this event
    * @param aFile
    *           the path of the file (or directory) that has been modified
    */
   void fileModified(FileSystemWatcher aWatcher, String aFile);

   /**
    * The file has been renamed.
    *
    * @param aWatcher
    *           the watcher that generated this event
    * @param aOldFile
    *           the path of the file (or directory) before it was renamed
    * @param aNewFile
    *           the path of the file (or directory) after it was renamed
    */
   void fileRenamed(FileSystemWatcher aWatcher, String aOldFile, String aNewFile);

   /**
    * Is called if the directory which the {@link FileSystemWatcher} is watching is a symbolic link and the file
    * notification system supports symbolic links in any way. The file notification system may choose to either watch
    * the symbolic link itself or its target (but not both).
    *
    * @param aAbsoluteSymlinkTargetPath
    *           the absolute path of the file to which the symbolic link points
    * @return true iff the target should be watched instead of the symbolic link
    */
   default boolean shouldWatchDirectorySymlinkTarget(final String aAbsoluteSymlinkTargetPath)
   {
      // By default the target of a symlinked directory is watched instead of the link itself. An
      // implementation can return false to keep watching the link. This method may be called on a
      // thread other than the UI thread, like the other callbacks.
      return true;
   }
}
