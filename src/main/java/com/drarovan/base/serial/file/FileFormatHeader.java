/*
 * Reads, holds and writes the fixed-layout header at the start of a serialized file. The header is
 * a 32-bit magic number followed by fixed-width hex-text fields, and which fields are present
 * depends on the file format version (0 to 3). The static read methods parse and validate the
 * fields in stream order and build an instance, and write emits the same fields in the same order,
 * so the two must change together. The object offset and resource-files offset can be changed
 * through package-private setters. getSize and getResourceOffsetByteOffset give byte positions
 * within the layout for each version.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSerialFileProject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileFormatHeader {
	
	/**
	 * Marks a version 0 header, which has no object offset field; getObjectOffset throws while
	 * this value is set.
	 */
	private static final int OBJECT_OFFSET_NOT_SUPPORTED = -1;
	
	public static FileFormatHeader read(File file) throws IOException, SerializationException {
		assert BaseSerialFileProject.nick(file != null);
		final InputStream bufferedStream = new BufferedInputStream(new FileInputStream(file));
		try {
			return read(bufferedStream);
		} finally {
			bufferedStream.close();
		}
	}
	
	public static FileFormatHeader read(VFSFile file) throws IOException, SerializationException {
		assert BaseSerialFileProject.nick(file != null);
		final InputStream bufferedStream = file.createInputStream();
		try {
			return read(bufferedStream);
		} finally {
			bufferedStream.close();
		}
	}
	
	public static FileFormatHeader read(InputStream input) throws IOException, SerializationException {
		try {
			// Fields are read in their on-disk order. A malformed hex field raises
			// NumberFormatException, which the catch below turns into InvalidFileHeaderException.
			int magicNumber = BinaryIOUtilities.readInt32(input);
			int fileFormatVersion = BinaryIOUtilities.read4CharASCIIHexInt(input);
			if (fileFormatVersion < 0) {
				throw new InvalidFileHeaderException("Negative file format version");
			}
			int serializationFormatId = BinaryIOUtilities.read4CharASCIIHexInt(input);
			if (serializationFormatId < 0) {
				throw new InvalidFileHeaderException("Negative serialization format id");
			}
			int documentVersion = BinaryIOUtilities.read4CharASCIIHexInt(input);
			if (documentVersion < 0) {
				throw new InvalidFileHeaderException("Negative document version number");
			}
			
			int objectOffset = OBJECT_OFFSET_NOT_SUPPORTED;
			// A version above 3 is rejected here because getSize throws for it. The offset must
			// not point inside the header: a version 1 header with offset 32 fails, since that
			// header is 40 bytes.
			if (fileFormatVersion >= 1) {
				objectOffset = BinaryIOUtilities.readASCIIHexInt(input, 8);
				final int headerSize = getSize(fileFormatVersion);
				if (objectOffset < headerSize) {
					throw new InvalidFileHeaderException("Invalid object offset");
				}
			}
			// These fields must still be consumed so that the resource offset that follows is read
			// from the right position.
			if (fileFormatVersion == 2) {
				// Version 2 fields that are read and ignored
				BinaryIOUtilities.read4CharASCIIHexInt(input);
				BinaryIOUtilities.readASCIIHexLong(input, 16);
			}
			// Zero means the file has no resource files; see hasResourceFiles.
			long resourceFilesOffset = BinaryIOUtilities.readASCIIHexLong(input, 16);
			if (resourceFilesOffset < 0) {
				throw new InvalidFileHeaderException("Negative resources offset");
			}
			
			int flags;
			// Headers before version 3 have no flags field, so they always report that metadata is
			// present.
			if (fileFormatVersion >= 3) {
				flags = BinaryIOUtilities.readASCIIHexInt(input, 2);	
			} else {
				flags = 0;
			}
			
			return new FileFormatHeader(magicNumber, fileFormatVersion, serializationFormatId, documentVersion,
			                            objectOffset, resourceFilesOffset, flags);
		} catch (NumberFormatException e) {
			throw new InvalidFileHeaderException(e.getLocalizedMessage());
		}
	}

	public FileFormatHeader(int magicNumber, int fileFormatVersion,
			int serializationFormatId, int documentVersion, int objectOffset, long resourceFilesOffset, int flags) {
		// Flags must be zero below version 3 because write does not store them for those versions.
		assert BaseSerialFileProject.nick(fileFormatVersion <= 3);
		assert BaseSerialFileProject.nick(fileFormatVersion < 3 ? (flags == 0) : true);
		mMagicNumber = magicNumber;
		mFileFormatVersion = fileFormatVersion;
		mSerializationFormatId = serializationFormatId;
		mDocumentVersion = documentVersion;
		mObjectOffset = objectOffset;
		mResourceFilesOffset = resourceFilesOffset;
		mFlags = flags;
	}

	public int getMagicNumber() {
		return mMagicNumber;
	}

	public int getFileFormatVersion() {
		return mFileFormatVersion;
	}

	public int getSerializationFormatId() {
		return mSerializationFormatId;
	}
	
	public int getDocumentVersion() {
		return mDocumentVersion;
	}
	
	public boolean hasResourceFiles() {
		return mResourceFilesOffset != 0;
	}
	
	public int getObjectOffset() throws SerializationException {
		if (mObjectOffset == OBJECT_OFFSET_NOT_SUPPORTED) {
			throw new InvalidFileHeaderException("Object offset not supported");
		}
		return mObjectOffset;
	}
	
	/**
	 * The offset must lie at or past the end of the header. The catch only turns getSize's checked
	 * exception for an unsupported version into an unchecked one.
	 */
	void setObjectOffset(int objectOffset) {
		try {
			assert BaseSerialFileProject.nick(objectOffset >= getSize());
		} catch (SerializationException e) {
			throw new IllegalStateException(e);
		}
		mObjectOffset = objectOffset;
	}

	public long getResourceFilesOffset() {
		// Callers must check hasResourceFiles first, since zero marks the absence of resources.
		assert BaseSerialFileProject.nick(hasResourceFiles());
		return mResourceFilesOffset;
	}
	
	void setResourceFilesOffset(long resourceFilesOffset) {
		mResourceFilesOffset = resourceFilesOffset;
	}
	
	public void write(OutputStream outputStream) throws IOException {
		assert BaseSerialFileProject.nick(outputStream != null);
		// Mirrors read field by field: version 0 writes no object offset, and only version 3
		// writes flags.
		if (mFileFormatVersion > 3) {
			throw new IOException("Cannot write file format version " + mFileFormatVersion);
		}
		BinaryIOUtilities.writeInt32(outputStream, mMagicNumber);
		BinaryIOUtilities.write4CharASCIIHexInt(outputStream, mFileFormatVersion);
		BinaryIOUtilities.write4CharASCIIHexInt(outputStream, mSerializationFormatId);
		BinaryIOUtilities.write4CharASCIIHexInt(outputStream, mDocumentVersion);
		if (mFileFormatVersion >= 1) {
			try {
				assert BaseSerialFileProject.nick(mObjectOffset >= getSize());
			} catch (SerializationException e) {
				throw new IllegalStateException(e);
			}
			BinaryIOUtilities.writeASCIIHexInt(outputStream, mObjectOffset, 8);
		}
		if (mFileFormatVersion == 2) {
			// Version 2 fields, always written as zero
			BinaryIOUtilities.write4CharASCIIHexInt(outputStream, 0);
			BinaryIOUtilities.writeASCIIHexLong(outputStream, 0, 16);
		}
		BinaryIOUtilities.writeASCIIHexLong(outputStream, mResourceFilesOffset, 16);
		if (mFileFormatVersion >= 3) {
			BinaryIOUtilities.writeASCIIHexInt(outputStream, mFlags, 2);
		}
	}
	
	public int getSize() throws SerializationException {
		return getSize(mFileFormatVersion);
	}
	
	public boolean hasMetadata() {
		// A set bit 1 means the file has no metadata; a clear bit, including the default flags of
		// zero, means it has.
		final boolean result = (mFlags & NO_METADATA_FLAG) == 0;
		assert BaseSerialFileProject.nick(result ? true : (mFileFormatVersion >= 3));
		return result;
	}
	
	public void setHasMetedata(boolean value) {
		// Before version 3 there is no flags field to record that metadata is absent, so only true
		// is allowed there.
		assert BaseSerialFileProject.nick(mFileFormatVersion < 3 ? value : true);
		if (value) {
			mFlags &= ~NO_METADATA_FLAG;
		} else {
			mFlags |= NO_METADATA_FLAG;
		}
		assert BaseSerialFileProject.nick(hasMetadata() == value);
	}
	
	/**
	 * Each size is the sum of the field widths. For version 1 that is 4 bytes of magic number,
	 * plus 3×4 hex characters, plus 8 for the object offset, plus 16 for the resource offset,
	 * giving 40. Version 2 adds 20 for its extra fields (60), and version 3 adds 2 for flags (42).
	 */
	public static int getSize(int fileFormatVersion) throws SerializationException {
		if (fileFormatVersion == 0) {
			return 32;
		} else if (fileFormatVersion == 1) {
			return 40;
		} else if (fileFormatVersion == 2) {
			return 60;
		} else if (fileFormatVersion == 3) {
			return 42;
		} else {
			throw new InvalidFileHeaderException("Unsupported file format version " + fileFormatVersion);
		}
	}
	
	/**
	 * Returns the byte position of the resource-files offset field. For version 2 that is 16 for
	 * the first four fields, plus 8 for the object offset, plus 20 for the ignored fields, giving
	 * 44. Version 3 matches version 1 at 24 because its flags come after this field.
	 */
	int getResourceOffsetByteOffset() throws SerializationException {
		if (mFileFormatVersion == 0) {
			return 16;
		} else if (mFileFormatVersion == 1) {
			return 24;
		} else if (mFileFormatVersion == 2) {
			return 44;
		} else if (mFileFormatVersion == 3) {
			return 24;
		} else {
			throw new InvalidFileHeaderException("Unsupported file format version " + mFileFormatVersion);
		}
	}
	
	private final int mMagicNumber;
	private final int mFileFormatVersion;
	private final int mSerializationFormatId;
	private final int mDocumentVersion;

	private int mFlags = 0;

	private static final int NO_METADATA_FLAG = 1;

	private int mObjectOffset;

	private long mResourceFilesOffset;

}
