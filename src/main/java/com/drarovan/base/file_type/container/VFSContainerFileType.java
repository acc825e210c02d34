package com.drarovan.base.file_type.container;

import com.drarovan.base.vfs.AutoOpeningAndClosingFileSystem;
import com.drarovan.base.vfs.CannotResolveVFSFileException;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;

/**
 * This is a container type that can be represented as a VFSFileSystem
 */
public interface VFSContainerFileType extends InputStreamableContainerFileType {

  /**
   * Create a VFSFileSystem for the given container File
   *
   * @throws IOException When the file system cannot be created
   */
   FileSystem createFileSystemForFile(VFSFile file) throws IOException;


   /**
    * Returns a new, uncached wrapper on every call; the container is parsed only when the wrapper
    * calls createFileSystem.
    */
   default AutoOpeningAndClosingFileSystem createAutoClosingFileSystem(VFSFile file) {
    return new AutoOpeningAndClosingFileSystem() {
      @Override
      public boolean canListDirectoryContents() {
        return true;
      }


      @Override
      protected FileSystem createFileSystem() throws IOException {
        return VFSContainerFileType.this.createFileSystemForFile(file);
      }


      @Override
      public String getHumanFriendlyName() {
        return "container file system for " + file.getHumanFriendlyLocation();
      }


      // The root maps back to the container file itself, not to a directory on disk.
      @Override
      public File getFileThatRepresentsRootOfFileSystem() {
        return file.asFile();
      }
    };
  }


   /**
    * Cached per file and type, so repeated lookups share one file system instead of reparsing the
    * container.
    */
   default AutoOpeningAndClosingFileSystem getAutoClosingFileSystem(VFSFile file) {
    return VFSContainerFileFileSystemCache.getInstance()
        .getFileSystem(new VFSFileAndFileType<>(file, this));
  }

   /**
    * The container's root directory comes from the cached file system, so it is shared across
    * calls.
    */
   default VFSFile getFileAsDirectory(VFSFile file) {
      return getAutoClosingFileSystem(file).getRoot();
  }


  /** Get a sub path in the given file as a VFSFile */
   default VFSFile getVFSFileForSubPath(VFSFile file, String subPath) {
     // The sub path is resolved from the container root, not from the container's parent
     // directory.
     return getFileAsDirectory(file).descend(subPath);
  }

  /**
   * Get a sub path in the given File as a VFSFile
   *
   * @throws CannotResolveVFSFileException If the file cannot be resolved
   */
   default VFSFile getVFSFileForSubPath(File file, String subPath)
      throws CannotResolveVFSFileException {
    return getVFSFileForSubPath(VFSFile.getRequired(file), subPath);
  }

  /** Get any file as a directory */
   default VFSFile getFileAsDirectory(File file) throws CannotResolveVFSFileException {
    return getFileAsDirectory(VFSFile.getRequired(file));
  }
}
