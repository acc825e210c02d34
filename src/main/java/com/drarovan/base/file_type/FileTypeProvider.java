/*
 * An extension point that can decide a file's type before FileType falls back to extension lookup.
 */
package com.drarovan.base.file_type;

import com.drarovan.base.vfs.VFSFile;

import java.io.File;

public interface FileTypeProvider {
  FileType getFileTypeForFile(File file);


  default FileType getFileTypeForFile(VFSFile file) {
    final File f = file.asFile();
    // Files with no local File representation yield null, which lets FileType use the extension
    // map.
    if (f != null) {
      return getFileTypeForFile(f);
    }
    return null;
  }
}
