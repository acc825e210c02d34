package com.drarovan.base.file_type.container;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * For zip, closing the returned stream also closes the container file.
 */
public interface InputStreamableContainerFileType extends ContainerFileType {

  /**
   * Get an input stream for the given path in the container.
   *
   * @throws IOException
   *           If the given path doesn't exist
   */
  InputStream getInputStreamForSubPath(File containerFile, String subPath) throws IOException;

}
