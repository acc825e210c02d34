/*
 * Checks that a recursive watcher for FILE_CREATED reports new files both in its directory and in
 * an existing subdirectory, as paths relative to the watched directory. A static initializer
 * selects the Java notification system before FileSystemWatcher.create runs. The listener queues
 * each created path, and the test polls the queue.
 */
package com.drarovan.base.file_notification.java;

import com.drarovan.base.file_notification.FileNotificationListener;
import com.drarovan.base.file_notification.FileSystemWatcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;

class JavaFileSystemWatcherTest {

   static {
      // the Linux notification system, the default here, is not in these sources
      System.setProperty("file-notification-system", JavaFileNotificationSystem.class.getName());
   }

   /**
    * JUnit gives each test method its own fresh directory.
    */
   @TempDir
   Path mDir;

   @Test
   void aRecursiveWatcherReportsPathsRelativeToItsDirectory() throws Exception {
      // c exists before the watcher is created, so only recursive registration covers the file
      // created in it later.
      Files.createDirectory(mDir.resolve("c"));
      final BlockingQueue<String> created = new LinkedBlockingQueue<>();
      // The cast holds because the system property chose JavaFileNotificationSystem.
      final JavaFileSystemWatcher watcher = (JavaFileSystemWatcher) FileSystemWatcher.create(mDir.toFile(),
            FileSystemWatcher.FILE_CREATED, true, new FileNotificationListener() {
               @Override
               public void fileCreated(FileSystemWatcher w, String path) {
                  created.add(path);
               }

               @Override
               public void fileDeleted(FileSystemWatcher w, String path) {
               }

               @Override
               public void fileModified(FileSystemWatcher w, String path) {
               }

               @Override
               public void fileRenamed(FileSystemWatcher w, String oldPath, String newPath) {
               }
            });
      try {
         // registers here as well as on the system's own thread, so the files below are created once it is watched
         watcher.register();
         Files.createFile(mDir.resolve("a.txt"));
         Files.createFile(mDir.resolve("c/b.txt"));
         // Each poll waits up to 10 seconds, and a missed event adds null and fails the check;
         // comparing sets ignores the order in which the two events arrive.
         assertEquals(Set.of("a.txt", "c/b.txt"),
               new HashSet<>(Arrays.asList(created.poll(10, TimeUnit.SECONDS), created.poll(10, TimeUnit.SECONDS))));
      }
      finally {
         // stop runs in finally, so the watcher is shut down even when the assertion fails.
         watcher.stop();
      }
   }
}
