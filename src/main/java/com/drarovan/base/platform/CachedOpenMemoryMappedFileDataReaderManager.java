package com.drarovan.base.platform;

import com.drarovan.base.file_data_reader.CachedFileDataReaderManager;
import com.drarovan.base.file_data_reader.FileDataReaderManager;
import com.drarovan.projects.BasePlatformProject;

import java.io.File;

/**
 * Creates one mapped-file reader per file through the base cache manager, passing each reader the
 * idle time after which its mapping closes and a second manager for files being written. Closing a
 * file and cleaning up the cache are also forwarded to that second manager, so both managers are
 * told together.
 */
public class CachedOpenMemoryMappedFileDataReaderManager
   extends CachedFileDataReaderManager<CachedOpenMemoryMappedFileDataReader>
{
   private final long mCachedOpenTimeInMillis;
   private final FileDataReaderManager mManagerToUseWhenFileIsBeingWritten;

   public CachedOpenMemoryMappedFileDataReaderManager(final long timeInMsToKeepReadersAlive,
      final long cachedOpenTimeInMillis, final FileDataReaderManager managerToUseWhenFileIsBeingWritten)
   {
      super(timeInMsToKeepReadersAlive);
      // Required because the close and cleanup overrides below forward to this manager
      // unconditionally.
      assert BasePlatformProject.nick(managerToUseWhenFileIsBeingWritten != null);

      mCachedOpenTimeInMillis = cachedOpenTimeInMillis;
      mManagerToUseWhenFileIsBeingWritten = managerToUseWhenFileIsBeingWritten;
   }

   @Override
   protected CachedOpenMemoryMappedFileDataReader createFileDataReader(File file)
   {
      return new CachedOpenMemoryMappedFileDataReader(file, mCachedOpenTimeInMillis,
         mManagerToUseWhenFileIsBeingWritten);
   }

   @Override
   public void makeSureFileIsClosed(final File file)
   {
      super.makeSureFileIsClosed(file);

      mManagerToUseWhenFileIsBeingWritten.makeSureFileIsClosed(file);
   }

   @Override
   public void cleanUpCache()
   {
      super.cleanUpCache();

      mManagerToUseWhenFileIsBeingWritten.cleanUpCache();
   }
}
