/*
 * Keeps auto opening and closing file systems for container files, keyed by a file plus its file
 * type. When it must build one, it asks the key's file type to wrap the file.
 */
package com.drarovan.base.file_type.container;

import com.drarovan.base.vfs.AutoOpeningAndClosingFileSystem;
import com.drarovan.base.vfs.AutoOpeningAndClosingFileSystemCache;
import com.drarovan.base.vfs.VFSFile;

class VFSContainerFileFileSystemCache
      extends AutoOpeningAndClosingFileSystemCache<VFSFileAndFileType<VFSContainerFileType>> {


   /**
    * Single shared cache, so all callers of getAutoClosingFileSystem look up the same keys.
    */
   private static final VFSContainerFileFileSystemCache INSTANCE =
         new VFSContainerFileFileSystemCache();


   public static VFSContainerFileFileSystemCache getInstance() {
      return INSTANCE;
   }


   private VFSContainerFileFileSystemCache() {
   }


   @Override
   protected AutoOpeningAndClosingFileSystem createFileSystem(
         VFSFileAndFileType<VFSContainerFileType> key) {
      final VFSFile file = key.getFile();
      final VFSContainerFileType fileType = key.getFileType();
      return fileType.createAutoClosingFileSystem(file);
   }


}
