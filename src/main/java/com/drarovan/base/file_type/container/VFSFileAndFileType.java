/*
 * Holds an immutable pair of a VFS file and a file type, used as a value key. Two pairs are equal
 * when both parts are equal, and the hash adds both parts' hashes.
 */
package com.drarovan.base.file_type.container;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseFileTypeProject;

public final class VFSFileAndFileType<T> {
  
  
  private final VFSFile mFile;
  private final T mFileType;
  
  
  public VFSFileAndFileType(final VFSFile file, final T fileType) {
    // Both parts must be non-null because equals and hashCode call methods on them without checks.
    assert BaseFileTypeProject.nick(file != null);
    assert BaseFileTypeProject.nick(fileType != null);
    mFile = file;
    mFileType = fileType;
  }
  
  public VFSFile getFile() {
    return mFile;
  }
  
  public T getFileType() {
    return mFileType;
  }
  
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Exact class check; the generic argument is erased, so only the stored values decide
    // equality.
    if (obj == null || obj.getClass() != VFSFileAndFileType.class) {
      return false;
    }
    final VFSFileAndFileType<?> other = (VFSFileAndFileType<?>) obj;
    return mFileType.equals(other.mFileType) && mFile.equals(other.mFile);
  }
  
  @Override
  public int hashCode() {
    // Equal pairs have equal parts, so their sums match, which keeps hashCode consistent with
    // equals.
    return mFile.hashCode() + mFileType.hashCode();
  }
  
  
}
