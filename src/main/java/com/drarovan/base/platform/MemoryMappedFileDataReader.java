/*
 * Reads a byte range of a file by mapping the whole file read-only, copying the range into an
 * array from the supplied allocator and unmapping in a finally block. Each call maps and unmaps
 * again, so nothing is held between calls.
 */
package com.drarovan.base.platform;

import com.drarovan.base.allocation.StorageAllocator;
import com.drarovan.base.file_data_reader.ByteArrayFileData;
import com.drarovan.base.file_data_reader.FileData;
import com.drarovan.base.file_data_reader.FileDataReader;
import com.drarovan.projects.BaseIoProject;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

class MemoryMappedFileDataReader extends FileDataReader {
	public MemoryMappedFileDataReader(final File file) {
		mFile = file;
	}
	
	@Override
	public void release() {
	}

	@Override
	public FileData readData(final long offset,
							 final int length,
							 final boolean isFileBeingWritten,
							 final StorageAllocator allocator) throws IOException {
		assert checkIsAlwaysUsedOnSameThread();
		
		final MemoryMappedFile memoryMappedFile = new MemoryMappedFile(mFile, MemoryMappedFile.Mode.READ_ONLY);
		final NativeMemoryInputStream input = memoryMappedFile.getNativeMemoryBlock().createInputStream(offset);
		final byte[] data = allocator.allocateByteArray(length);
		try {
			int lengthLeftToRead = length;
			int totalRead = 0;
			// Repeats reads until the requested length is filled or the stream reports its end, so
			// partial reads are accumulated.
			while (lengthLeftToRead > 0) {
				final int lengthRead = input.read(data, totalRead, lengthLeftToRead);
				if (lengthRead >= 0) {
					assert BaseIoProject.nick(lengthRead >= 0);
					lengthLeftToRead -= lengthRead;
					totalRead += lengthRead;
				} else {
					// End of stream before any byte is an EOFException; after some bytes it yields
					// a shorter result, such as 10 of 20 bytes if the stream ends there.
					if (totalRead == 0) {
						throw new EOFException();
					}
					break;
				}
			}
			assert BaseIoProject.nick(totalRead <= length);
			return new ByteArrayFileData(data, 0, totalRead);
		} finally {
			// Errors from closing are dropped so they do not replace the returned data or an
			// exception already thrown.
			try {
				memoryMappedFile.close();
			} catch (Exception ignore) {
			}
		}
	}
	
	private final File mFile;
}
