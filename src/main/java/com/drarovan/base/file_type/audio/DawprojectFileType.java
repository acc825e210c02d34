/*
 * Describes the DAWproject format as a zip container. It inherits entry streams, the virtual file
 * system, byte offsets and extraction from ZipFileType, and only swaps in its own extension, MIME
 * type, name and lookup key. It extends ZipFileType rather than AudioFileType, so it gets none of
 * the audio keywords.
 */
package com.drarovan.base.file_type.audio;

import com.drarovan.base.file_type.container.ZipFileType;

import java.util.List;

public class DawprojectFileType extends ZipFileType {
  
  private static final String[] EXTENSIONS = new String[] {"dawproject",};
  private static final String[] MIME_TYPES = new String[] {"application/vnd.drarovan.dawproject",};
  private static final DawprojectFileType INSTANCE = new DawprojectFileType();
  
  
  public static DawprojectFileType getInstance() {
    return INSTANCE;
  }
  
  
  @Override
  public String[] getExtensions() {
    return EXTENSIONS;
  }
  
  @Override
  public String[] getMimeTypes() {
    return MIME_TYPES;
  }
  
  @Override
  public String getLocalizedType() {
    return "DAWproject file";
  }
  
  @Override
  protected void listResourceLookupKeys(List<String> keys) {
    // Super is not called, so the inherited "zip" key is not added and "dawproject" is the only
    // key.
    keys.add("dawproject");
  }
  
  
}
