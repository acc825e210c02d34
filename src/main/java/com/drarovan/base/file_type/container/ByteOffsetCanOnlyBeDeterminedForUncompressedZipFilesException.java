/*
 * Thrown as an IOException with a fixed message when a byte offset is requested from a zip archive
 * that holds any compressed entry.
 */
package com.drarovan.base.file_type.container;

import java.io.IOException;

public class ByteOffsetCanOnlyBeDeterminedForUncompressedZipFilesException extends IOException {
  
  
  public ByteOffsetCanOnlyBeDeterminedForUncompressedZipFilesException() {
    super("Byte offset of file can only be determined for uncompressed zip files");
  }
  
  
}
