/*
 * Hands out a new reader for every request and keeps none, so there is no cache to clean up.
 */
package com.drarovan.base.file_data_reader;

import java.io.File;

public class RandomAccessFileDataReaderManager extends FileDataReaderManager<RandomAccessFileDataReader> {

	@Override
	public RandomAccessFileDataReader getFileDataReader(File file) {
		return new RandomAccessFileDataReader(file);
	}

	@Override
	public void cleanUpCache() {
	}

}
