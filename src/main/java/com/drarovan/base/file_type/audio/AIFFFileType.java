/*
 * Describes the AIFF audio format as one shared file type instance with a fixed extension list,
 * MIME type and display name, and adds the keywords and lookup keys from the audio base class.
 */
package com.drarovan.base.file_type.audio;

public class AIFFFileType extends AudioFileType {
  
  
  private static final String[] EXTENSIONS = new String[] {"aiff", "aif", "aifc"};
  private static final String[] MIME_TYPES = new String[] {"audio/aiff"};
  private static final AIFFFileType INSTANCE = new AIFFFileType();
  
  
  public static AIFFFileType getInstance() {
    return INSTANCE;
  }
  
  
  /**
   * Private, so getInstance is the only way to get this type.
   */
  private AIFFFileType() {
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
    return "AIFF Audio";
  }
  
  
}
