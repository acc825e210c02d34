package com.drarovan.base.file_type.container;

import com.drarovan.base.file_type.FileType;

/**
 * Sub paths are entry names inside the container, such as zip entry paths.
 */
public interface ContainerFileType {

  /**
   * Get the file type that can read the file for the given path
   */
  FileType getFileTypeForSubPath(String subPath);

}
