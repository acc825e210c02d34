/*
 * Describes the MP4 family as one audio file type instance. All six extensions share the single
 * audio MIME type and display name, and the keywords come only from the audio base class.
 */
package com.drarovan.base.file_type.audio;

public class Mp4FileType extends AudioFileType {
  
  private static final String[] EXTENSIONS = new String[] {"mp4", "m4a", "m4p", "m4b", "m4r", "m4v"};
  private static final String[] MIME_TYPES = new String[] {"audio/mp4",};
  private static final Mp4FileType INSTANCE = new Mp4FileType();
  
  
  public static Mp4FileType getInstance() {
    return INSTANCE;
  }
  
  
  private Mp4FileType() {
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
    return "MP4 Audio";
  }
  
  
}
