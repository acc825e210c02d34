package com.drarovan.base.file_notification;

import static com.drarovan.projects.BaseFileNotificationProject.nick;

import com.drarovan.base.util.MiscUtilities;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * A system that watches files for notifications.
 */
abstract public class FileNotificationSystem
{
   /**
    * @return the default file notification system. You may NOT assume the returned instance is an instance of a
    *         particular implementation.
    */
   public static FileNotificationSystem getDefault()
   {
      // DEFAULT is assigned once in the static initializer. If that fails, the class cannot load,
      // so a returned null never comes from a failed lookup.
      assert nick(DEFAULT != null);
      return DEFAULT;
   }

   /**
    * Creates a {@link FileSystemWatcher} on a...
    * <ul>
    * <li><i>directory</i> recursively to watch for any changes in this file tree</li>
    * <li><i>file</i> to watch changes on this particular file</li>
    * </ul>
    *
    * @param aFile
    *           file or directory to watch
    * @param aMask
    *           a bit mask of the kinds of changes to watch
    * @param aIncludeSubTree
    *           true to watch sub directories as well
    * @param aListener
    *           will receive the notification events
    * @return the watcher object
    * @throws IOException
    *            if the file may not be watched
    */
   public abstract FileSystemWatcher createFileSystemWatcher(final File aFile, final int aMask, final boolean aIncludeSubTree,
      final FileNotificationListener aListener) throws IOException;

   private static final FileNotificationSystem DEFAULT;

   /**
    * The "file-notification-system" system property takes precedence. Without it, the
    * implementation is chosen by operating system, and every OS other than Linux and Mac uses the
    * JNotify one.
    */
   static
   {
      // System property that allows you to specify the FileNotificationSystem implementation you
      // want to run with.
      String fileNotificationSystemClassName = System.getProperty("file-notification-system");

      if (fileNotificationSystemClassName == null)
      {
         if (MiscUtilities.isLinux())
         {
            fileNotificationSystemClassName = "com.drarovan.base.file_notification.linux.LinuxFileNotificationSystem";
         }
         else if (MiscUtilities.isMac())
         {
            fileNotificationSystemClassName = "com.drarovan.base.file_notification.osx.MacFileNotificationSystem";
         }
         else
         {
            fileNotificationSystemClassName = "com.drarovan.base.file_notification.jnotify.JNotifyFileNotificationSystem";
         }
      }
      FileNotificationSystem fileNotificationSystem = null;
      try
      {
         @SuppressWarnings("unchecked")
         final Class<? extends FileNotificationSystem> cls =
            (Class<? extends FileNotificationSystem>) Class.forName(fileNotificationSystemClassName);
         // An implementation must offer a public no-argument getInstance. It is invoked with a
         // null target, so it has to be static.
         final Method getInstanceMethod = cls.getMethod("getInstance");
         fileNotificationSystem = (FileNotificationSystem) getInstanceMethod.invoke(null);
      }
      catch (final Throwable t)
      {
         // Any failure stops the class from initializing, including a missing class, a missing
         // getInstance, or an exception thrown inside it.
         throw new IllegalStateException("Could not create default file notification system", t);
      }
      // A null instance is treated as a failure too, so DEFAULT is never null.
      if (fileNotificationSystem == null)
      {
         throw new IllegalStateException("Default file notification system is null");
      }
      DEFAULT = fileNotificationSystem;
   }
}
