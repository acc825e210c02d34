/*
 * Reads a byte range from a file by opening it read-only on each call, seeking to the offset and
 * filling an array from the given allocator. No handle stays open between calls, so release has
 * nothing to free.
 */
package com.drarovan.base.file_data_reader;

import com.drarovan.base.allocation.StorageAllocator;
import com.drarovan.projects.BaseIoProject;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

class RandomAccessFileDataReader extends FileDataReader {
	
	public RandomAccessFileDataReader(File file) {
		mFile = file;
	}
	
	@Override
	public void release() {
	}
	
	@Override
	public FileData readData(long byteOffset, int length, boolean isFileBeingWritten, StorageAllocator allocator) throws IOException {
		assert checkIsAlwaysUsedOnSameThread();
		RandomAccessFile randomAccessFile = new RandomAccessFile(mFile, "r");
		byte[] data = allocator.allocateByteArray(length);
		try {
			randomAccessFile.seek(byteOffset);
			int lengthLeftToRead = length;
			int totalRead = 0;
			// A single read may return fewer bytes than asked for, so the loop keeps filling the
			// unread tail of the array until the full length is read or the file ends.
			while (lengthLeftToRead > 0) {
				int lengthRead = randomAccessFile.read(data, totalRead, lengthLeftToRead);
				// End of file before any byte was read throws. After some bytes, the shorter
				// result is returned: asking for 100 bytes with only 40 left past the offset
				// yields 40 bytes.
				if (lengthRead < 0) {
					if (totalRead == 0) {
						throw new EOFException();
					}
					break;
				}
				assert BaseIoProject.nick(lengthRead >= 0);
				lengthLeftToRead -= lengthRead;
				totalRead += lengthRead;
			}
			
			assert BaseIoProject.nick(totalRead <= length);
			
			return new ByteArrayFileData(data, 0, totalRead);
		} finally {
			// A failure while closing is swallowed so it cannot replace the returned data or the
			// read's own exception.
			try { randomAccessFile.close(); } catch (Exception ignored) {}
		}
	}
	
	private final File mFile;
}
