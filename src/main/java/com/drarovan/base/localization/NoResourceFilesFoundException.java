/*
 * Signals that no localization file exists for any of the given resource names on a file system.
 * The locale, file system and names are kept for callers, and the message includes the names and
 * the file system's friendly name, but not the locale.
 */
package com.drarovan.base.localization;

import com.drarovan.base.vfs.FileSystem;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class NoResourceFilesFoundException extends IOException
{
   public NoResourceFilesFoundException(final Locale locale, final FileSystem fileSystem, final List<String> names)
   {
      super("No localization files found with possible names " + names + " on file system " + fileSystem.getHumanFriendlyName());
      mLocale = locale;
      mFileSystem = fileSystem;
      mNames = names;
   }
   
   public Locale getLocale()
   {
      return mLocale;
   }
   
   public FileSystem getFileSystem()
   {
      return mFileSystem;
   }
   
   public List<String> getNames()
   {
     return mNames;
   }

   private final Locale mLocale;
   private final FileSystem mFileSystem;
   private final List<String> mNames;
}
