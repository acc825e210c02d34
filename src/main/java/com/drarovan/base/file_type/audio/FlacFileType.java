/*
 * Describes the FLAC audio format as a shared file type instance with one extension, one MIME type
 * and a display name on top of the audio base class.
 */
package com.drarovan.base.file_type.audio;

public class FlacFileType extends AudioFileType {
  
  private static final String[] EXTENSIONS = new String[] {"flac",};
  private static final String[] MIME_TYPES = new String[] {"audio/x-flac"};
  private static final FlacFileType INSTANCE = new FlacFileType();
  
  
  public static FlacFileType getInstance() {
    return INSTANCE;
  }
  
  
  /**
   * Protected rather than private, so subclasses and same-package code can create instances
   * besides the shared one.
   */
  protected FlacFileType() {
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
    return "Flac Audio";
  }
  
  
}
