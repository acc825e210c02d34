/*
 * Describes Matroska audio as one shared file type instance. It supplies the extension, MIME type
 * and name, and extends the audio keywords with two codec names.
 */
package com.drarovan.base.file_type.audio;

import java.util.List;

public class MkaFileType extends AudioFileType {
  
  private static final String[] EXTENSIONS = new String[] {"mka"};
  private static final String[] MIME_TYPES = new String[] {"audio/x-matroska"};
  private static final MkaFileType INSTANCE = new MkaFileType();
  
  
  public static MkaFileType getInstance() {
    return INSTANCE;
  }
  
  
  private MkaFileType() {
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
    return "Matroska audio";
  }
  
  @Override
  protected void addSearchKeywords(List<String> keywords) {
    super.addSearchKeywords(keywords);
    keywords.add("opus");
    keywords.add("vorbis");
  }
  
  
}
