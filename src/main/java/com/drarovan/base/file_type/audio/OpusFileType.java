/*
 * Describes Opus audio as one shared file type instance with its extension, MIME type, display
 * name and the codec name as an extra keyword.
 */
package com.drarovan.base.file_type.audio;

import java.util.List;

public class OpusFileType extends AudioFileType {
  
  private static final String[] EXTENSIONS = new String[] {"opus"};
  private static final String[] MIME_TYPES = new String[] {"audio/opus"};
  private static final OpusFileType INSTANCE = new OpusFileType();
  
  
  public static OpusFileType getInstance() {
    return INSTANCE;
  }
  
  
  private OpusFileType() {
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
    return "Opus audio";
  }
  
  @Override
  protected void addSearchKeywords(List<String> keywords) {
    // Appended after the base keywords, giving audio, sample, opus at the end; Matroska audio also
    // adds opus.
    super.addSearchKeywords(keywords);
    keywords.add("opus");
  }
  
  
}
