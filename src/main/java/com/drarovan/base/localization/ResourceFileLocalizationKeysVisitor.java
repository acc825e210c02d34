/*
 * Callback that receives a key, its original text and its parameters, together with their
 * provider.
 */
package com.drarovan.base.localization;

public interface ResourceFileLocalizationKeysVisitor
{
   void visitKey (ResourceFilesLocalizationProvider localizationProvider, String keyName, String originalText,
      Object [] params);
}
