package com.drarovan.base.file_type.container;

import java.io.File;
import java.io.IOException;

/**
 * Implemented by containers that can be unpacked wholly to disk.
 */
public interface ExtractableContainerFileType extends ContainerFileType {

  /** Unpack the container contents to the given location */
  void extractContents(File container, File targetLocation) throws IOException;

}
