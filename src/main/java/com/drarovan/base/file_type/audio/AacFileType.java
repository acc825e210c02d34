/*
 * Describes the AAC audio format as one shared file type instance. It supplies one extension, one
 * MIME type and a display name on top of the audio base class.
 */
package com.drarovan.base.file_type.audio;

public class AacFileType extends AudioFileType {
  
  /**
   * The trailing comma still yields a one-element array.
   */
  private static final String[] EXTENSIONS = new String[] {"aac",};
  private static final String[] MIME_TYPES = new String[] {"audio/aac"};
  private static final AacFileType INSTANCE = new AacFileType();
  
  
  public static AacFileType getInstance() {
    return INSTANCE;
  }
  
  
  private AacFileType() {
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
    return "Advanced Audio Coding";
  }
  
  
}
