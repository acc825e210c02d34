/*
 * Describes MP3 audio as one shared file type instance with its extension, MIME type, display name
 * and an extra keyword.
 */
package com.drarovan.base.file_type.audio;

import java.util.List;

public class Mp3FileType extends AudioFileType {
  
  private static final String[] EXTENSIONS = new String[] {"mp3"};
  private static final String[] MIME_TYPES = new String[] {"audio/mpeg"};
  private static final Mp3FileType INSTANCE = new Mp3FileType();
  
  
  public static Mp3FileType getInstance() {
    return INSTANCE;
  }
  
  
  private Mp3FileType() {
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
    return "MP3 audio";
  }
  
  @Override
  protected void addSearchKeywords(List<String> keywords) {
    super.addSearchKeywords(keywords);
    keywords.add("mp3");
  }
  
  
}
