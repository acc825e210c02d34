/*
 * Supplies a fresh memory-mapped reader for every requested file and keeps no cache, so
 * cleanUpCache has nothing to clear.
 */
package com.drarovan.base.platform;

import com.drarovan.base.file_data_reader.FileDataReaderManager;

import java.io.File;

public class MemoryMappedFileDataReaderManager extends FileDataReaderManager<MemoryMappedFileDataReader> {
	@Override
	public MemoryMappedFileDataReader getFileDataReader(final File file) {
		return new MemoryMappedFileDataReader(file);
	}
	
	@Override
	public void cleanUpCache() {
	}
}
