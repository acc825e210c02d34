package com.drarovan.base.file_type.container;

import java.io.File;
import java.io.IOException;

/**
 * Implemented by containers where an entry's bytes can be located directly in the container file.
 */
public interface ByteOffsetableContainerFileType extends ContainerFileType {
  
  /**
   * Get the byte offset in the file that maps to the given sub path File
   *
   * @throws IOException
   *           If the byte offset could not be determined
   */
  long getByteOffsetForSubPath(File file, String subPath) throws IOException;
  
}
