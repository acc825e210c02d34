/*
 * Describes the SFZ multisample format through one shared instance: its file extension, MIME type
 * and display name, plus the resource key and search keyword it adds to those of the base
 * multisample type.
 */
package com.drarovan.sfz;

import com.drarovan.base.file_type.multisample.MultiSampleFileType;

import java.util.List;

public class SfzMultisampleFileType extends MultiSampleFileType
{
   private static final String[] EXTENSIONS = new String[]
   { "sfz" };
   private static final String[] MIME_TYPES = new String[]
   { "audio/sfz" };
   private static final SfzMultisampleFileType INSTANCE = new SfzMultisampleFileType();

   public static SfzMultisampleFileType getInstance()
   {
      return INSTANCE;
   }

   private SfzMultisampleFileType()
   {

   }

   @Override
   protected void listResourceLookupKeys(final List<String> names)
   {
      // Adding before the superclass call puts the sfz key ahead of the inherited ones.
      names.add("sfz");
      super.listResourceLookupKeys(names);
   }

   @Override
   public String[] getExtensions()
   {
      return EXTENSIONS;
   }

   @Override
   public String[] getMimeTypes()
   {
      return MIME_TYPES;
   }

   @Override
   public String getLocalizedType()
   {
      return "SFZ Multisample";
   }

   @Override
   protected void addSearchKeywords(List<String> keywords)
   {
      super.addSearchKeywords(keywords);
      keywords.add("sfz");
   }

}
