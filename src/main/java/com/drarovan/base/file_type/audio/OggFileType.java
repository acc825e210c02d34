/*
 * Describes Ogg audio as one shared file type instance with its extension, MIME type, display name
 * and the codec name as an extra keyword.
 */
package com.drarovan.base.file_type.audio;

import java.util.List;

public class OggFileType extends AudioFileType {
  
  private static final String[] EXTENSIONS = new String[] {"ogg"};
  private static final String[] MIME_TYPES = new String[] {"audio/ogg"};
  private static final OggFileType INSTANCE = new OggFileType();
  
  
  public static OggFileType getInstance() {
    return INSTANCE;
  }
  
  
  private OggFileType() {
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
    return "Ogg Audio";
  }
  
  @Override
  protected void addSearchKeywords(List<String> keywords) {
    // Appended after the base keywords, giving audio, sample, vorbis at the end; Matroska audio
    // also adds vorbis.
    super.addSearchKeywords(keywords);
    keywords.add("vorbis");
  }
  
  
}
