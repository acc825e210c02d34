/*
 * Checks two behaviours of a mountable file system: closing it closes a file system that was
 * mounted to be closed with it, and a file mounted from in-memory bytes maps back to no file path
 * when looked up by a local file.
 */
package com.drarovan.base.vfs;

import com.drarovan.base.vfs.local.LocalFileSystem;

import org.junit.jupiter.api.Test;

import java.io.File;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MountableFileSystemTest {

   @Test
   void closingClosesTheFileSystemsMountedToBeClosedWithIt() throws Exception {
      // A one-element array lets the anonymous subclass record the close call, since a captured
      // local must be effectively final.
      final boolean[] closed = new boolean[1];
      final FileSystem mounted = new DelegatingFileSystem(LocalFileSystem.getDefault()) {
         @Override
         public boolean mustBeClosed() {
            return true;
         }

         @Override
         public void close() {
            closed[0] = true;
         }
      };
      final MountableFileSystem fileSystem = new MountableFileSystem();
      // The last argument marks this mount to be closed together with the mountable file system.
      fileSystem.mountFileSystem(FilePath.parse("data"), mounted, true);
      // Mounting is ended before the file system is closed or queried, in both tests.
      fileSystem.finishedMountingFileSystems();

      fileSystem.close();
      assertTrue(closed[0]);
   }

   @Test
   void aFileMountedFromDataHasNoLocalFileToMatch() {
      final MountableFileSystem fileSystem = new MountableFileSystem();
      fileSystem.mountFile(FilePath.parse("notes.txt"), new byte[] { 1, 2, 3 }, 0L);
      fileSystem.finishedMountingFileSystems();

      // Only bytes were mounted, so even a local file whose name matches the mount path gives no
      // file path.
      assertNull(fileSystem.getFilePathForFile(new File("/tmp/notes.txt")));
   }
}
