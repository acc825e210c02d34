/*
 * Base for audio formats that appends the keywords "audio" and "sample" after the inherited ones.
 * It also puts the "audio_file" lookup key ahead of the inherited keys.
 */
package com.drarovan.base.file_type.audio;

import com.drarovan.base.file_type.FileType;

import java.util.List;

public abstract class AudioFileType extends FileType {
  
  
  @Override
  protected void addSearchKeywords(List<String> keywords) {
    super.addSearchKeywords(keywords);
    keywords.add("audio");
    keywords.add("sample");
  }
  
  @Override
  protected void listResourceLookupKeys(List<String> keys) {
    // Added before calling super, so the audio key is first in the list.
    keys.add("audio_file");
    super.listResourceLookupKeys(keys);
  }
  
}
