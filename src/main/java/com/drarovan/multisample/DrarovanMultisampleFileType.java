/*
 * Singleton that describes the multisample file type to the shared file type base class. It
 * supplies one extension and one MIME type, both taken from FileFormat, and a fixed display name.
 */
package com.drarovan.multisample;

import com.drarovan.base.file_type.multisample.MultiSampleFileType;

/**
 * The file type of Drarovan multisample files: a zip holding multisample.xml and the samples.
 */
public class DrarovanMultisampleFileType extends MultiSampleFileType
{
   private static final String[] EXTENSIONS = new String[]
   { FileFormat.FILE_EXTENSION };
   private static final String[] MIME_TYPES = new String[]
   { FileFormat.MIME_TYPE };
   /**
    * The only instance, because the private constructor blocks any other.
    */
   private static final DrarovanMultisampleFileType INSTANCE = new DrarovanMultisampleFileType();

   public static DrarovanMultisampleFileType getInstance()
   {
      return INSTANCE;
   }

   private DrarovanMultisampleFileType()
   {
   }

   @Override
   public String[] getExtensions()
   {
      // Returns the shared array itself rather than a copy, so changing it would change what every
      // caller sees.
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
      return "Multisample";
   }
}
