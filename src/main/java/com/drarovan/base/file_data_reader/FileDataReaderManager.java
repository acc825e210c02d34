/*
 * Base for managers that hand out a FileDataReader per File and trim cached state on cleanUpCache;
 * makeSureFileIsClosed does nothing by default.
 */
package com.drarovan.base.file_data_reader;

import java.io.File;

abstract public class FileDataReaderManager<T extends FileDataReader>
{
   protected FileDataReaderManager()
   {
   }

   public abstract T getFileDataReader(final File file);

   public void makeSureFileIsClosed(final File file)
   {
      // Default implementation does nothing
   }

   public abstract void cleanUpCache();
}
