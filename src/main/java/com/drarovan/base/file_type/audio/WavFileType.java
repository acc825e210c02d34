/*
 * Describes Wave audio as one shared file type instance. Three extensions map to one MIME type,
 * and the spelled-out format name is added as a keyword.
 */
package com.drarovan.base.file_type.audio;

import java.util.List;

public class WavFileType extends AudioFileType {
  
  private static final String[] EXTENSIONS = new String[] {"wav", "rf64", "bwf"};
  private static final String[] MIME_TYPES = new String[] {"audio/wav"};
  private static final WavFileType INSTANCE = new WavFileType();
  
  
  public static WavFileType getInstance() {
    return INSTANCE;
  }
  
  
  private WavFileType() {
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
    return "Wave Audio";
  }
  
  @Override
  protected void addSearchKeywords(List<String> keywords) {
    super.addSearchKeywords(keywords);
    // Lets the full word match even though the extensions hold only the short form.
    keywords.add("wave");
  }
  
  
}
