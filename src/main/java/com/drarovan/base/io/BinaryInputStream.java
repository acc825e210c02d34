package com.drarovan.base.io;

import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * A binary input stream that adds the ability to read binary data on top of an
 * underlying byte stream.
 */
public abstract class BinaryInputStream extends AbstractInputStream implements FloatInputStream {
	/**
	 * Reuses inner when it is already a BinaryInputStream that can supply byteOrder. A null from
	 * withByteOrder falls through to wrapping inner in an adapter.
	 */
	public static BinaryInputStream create(InputStream inner, ByteOrder byteOrder) {
		if (inner instanceof BinaryInputStream) {
			BinaryInputStream result = ((BinaryInputStream) inner).withByteOrder(byteOrder);

			if (result != null) {
				assert BaseVfsCoreProject.nick(result.getByteOrder() == byteOrder);

				return result;
			}
		}

		return new BinaryInputStreamAdapter(inner, byteOrder);
	}

	/**
	 * Defaults to big-endian.
	 */
	public static BinaryInputStream create(InputStream inner) {
		return create(inner, ByteOrder.BIG_ENDIAN);
	}

	public abstract ByteOrder getByteOrder();

	/**
	 * Returns this when the order already matches. Otherwise it returns the subclass's view, which
	 * may be null.
	 */
	public final BinaryInputStream withByteOrder(ByteOrder newOrder) {
		if (newOrder == getByteOrder())
			return this;

		final BinaryInputStream result = withDifferentByteOrder(newOrder);

		assert BaseVfsCoreProject.nick(result != null ? result.getByteOrder() == newOrder : true);
		return result;
	}

	/**
	 * Called only when newOrder differs from getByteOrder(). A null result means no reordered
	 * view, and create then falls back to an adapter.
	 */
	protected abstract BinaryInputStream withDifferentByteOrder(ByteOrder newOrder);

	/**
	 * Only 0 and 1 are accepted. Any other byte is treated as corrupt data, not as true.
	 */
	public final boolean readBoolean() throws IOException {
		final byte b = readByte();

		if (b != 0 && b != 1)
			throw new InvalidDataException("Invalid value for boolean " + b);

		return b == 1;
	}

	/**
	 * Unlike read(), end of stream throws instead of returning -1.
	 */
	public final int readUnsignedByte() throws IOException {
		final int b = read();

		if (b == -1)
			throw new EOFException();

		return b;
	}

	/**
	 * The cast maps 128..255 to negative values, e.g. 200 becomes -56. Callers rebuilding wider
	 * values therefore mask with & 255.
	 */
	public byte readByte() throws IOException {
		final int b = read();

		if (b == -1)
			throw new EOFException();

		assert BaseVfsCoreProject.nick(b >= 0 && b <= 255);
		return (byte) b;
	}

	public short readInt16() throws IOException {
		return readInt16(getByteOrder());
	}

	/** Reads a 16-bit integer with native byte ordering. */
	public short readInt16Native() throws IOException {
		return readInt16(ByteOrder.nativeOrder());
	}

	public short readInt16(ByteOrder byteOrder) throws IOException {
		if (byteOrder == ByteOrder.BIG_ENDIAN)
			return readInt16BE();

		assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
		return readInt16LE();
	}

	public short readInt16BE() throws IOException {
		// Masking undoes readByte's sign extension; without it, byte 0x80 would set every high
		// bit. Bytes 0x12 0x34 give 0x1234.
		final int a = readByte() & 255;
		final int b = readByte() & 255;

		return (short) ((a << 8) | b);
	}

	public short readInt16LE() throws IOException {
		final int a = readByte() & 255;
		final int b = readByte() & 255;

		// Bytes 0x34 0x12 give 0x1234.
		return (short) ((b << 8) | a);
	}

	public int readInt32() throws IOException {
		return readInt32(getByteOrder());
	}

	/** Reads a 32-bit integer with native byte ordering. */
	public int readInt32Native() throws IOException {
		return readInt32(ByteOrder.nativeOrder());
	}

	public int readInt32(ByteOrder byteOrder) throws IOException {
		if (byteOrder == ByteOrder.BIG_ENDIAN)
			return readInt32BE();

		assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
		return readInt32LE();
	}

	public int readInt32BE() throws IOException {
		final int a = readByte() & 255;
		final int b = readByte() & 255;
		final int c = readByte() & 255;
		final int d = readByte() & 255;

		// Bytes 01 02 03 04 give 0x01020304.
		return (a << 24) | (b << 16) | (c << 8) | d;
	}

	public int readInt32LE() throws IOException {
		final int a = readByte() & 255;
		final int b = readByte() & 255;
		final int c = readByte() & 255;
		final int d = readByte() & 255;

		// Bytes 01 02 03 04 give 0x04030201.
		return (d << 24) | (c << 16) | (b << 8) | a;
	}

	public float readFloat() throws IOException {
		return readFloat(getByteOrder());
	}

	/** Reads a 32-bit floating point number with native byte ordering. */
	public float readFloatNative() throws IOException {
		return readFloat(ByteOrder.nativeOrder());
	}

	public float readFloat(ByteOrder byteOrder) throws IOException {
		if (byteOrder == ByteOrder.BIG_ENDIAN)
			return readFloatBE();

		assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
		return readFloatLE();
	}

	/**
	 * Reinterprets the raw IEEE 754 bits, with no numeric conversion; 0x3F800000 reads as 1.0f.
	 */
	public float readFloatBE() throws IOException {
		final int bits = readInt32BE();
		return Float.intBitsToFloat(bits);
	}

	public float readFloatLE() throws IOException {
		final int bits = readInt32LE();
		return Float.intBitsToFloat(bits);
	}

	public long readInt64() throws IOException {
		return readInt64(getByteOrder());
	}

	public long readInt64(ByteOrder byteOrder) throws IOException {
		if (byteOrder == ByteOrder.BIG_ENDIAN)
			return readInt64BE();

		assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
		return readInt64LE();
	}

	public long readInt64BE() throws IOException {
		long result = 0;

		// The first byte read lands in the top byte (shift 56) and the last in the bottom byte.
		for (int i = 7; i >= 0; --i) {
			// b is long before the shift; an int shifted by 32 or more would use the count modulo
			// 32.
			long b = (readByte() & 255);
			b <<= (i * 8);
			result = result | b;
		}

		return result;
	}

	public long readInt64LE() throws IOException {
		long result = 0;

		// The first byte read is the least significant.
		for (int i = 0; i < 8; ++i) {
			long b = (readByte() & 255);
			b <<= (i * 8);
			result = result | b;
		}

		return result;
	}

	/** Reads a 64-bit integer with native byte ordering. */
	public long readInt64Native() throws IOException {
		return readInt64(ByteOrder.nativeOrder());
	}

	public double readDouble() throws IOException {
		return readDouble(getByteOrder());
	}

	public double readDouble(ByteOrder byteOrder) throws IOException {
		if (byteOrder == ByteOrder.BIG_ENDIAN)
			return readDoubleBE();

		assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
		return readDoubleLE();
	}

	public double readDoubleBE() throws IOException {
		final long v = readInt64BE();
		return Double.longBitsToDouble(v);
	}

	public double readDoubleLE() throws IOException {
		final long v = readInt64LE();
		return Double.longBitsToDouble(v);
	}

	/** Reads a 64-bit floating point number with native byte order. */
	public double readDoubleNative() throws IOException {
		return readDouble(ByteOrder.nativeOrder());
	}

	/**
	 * Reads a binary string from the stream. The data consists of a 32-bit header
	 * whose MSB selects UTF-16 (1) or byte oriented (0) characters and whose
	 * remaining bits give the number of characters, followed by the characters.
	 * Null characters are rejected.
	 */
	public String readBinaryString() throws IOException {
		// The header follows the stream's byte order.
		final int header = readInt32();
		// Header 0x80000003 means three UTF-16 characters; 0x00000003 means three single-byte
		// characters. A length of 0 yields an empty string.
		final int length = header & 0x7FFFFFFF;
		final boolean isUTF16 = (header & 0x80000000) != 0;

		// The cap counts characters, not bytes, so a UTF-16 string may occupy up to 32MB of input.
		// It stops a corrupt header from sizing a huge builder.
		if (length > 16 * 1024 * 1024)
			throw new InvalidDataException("Found binary string longer than 16MB, is probably junk data.");

		final StringBuilder s = new StringBuilder(length);

		for (int i = 0; i < length; i++) {
			// UTF-16 units are always read big-endian, whatever getByteOrder returns.
			final char c = isUTF16 ? (char) readInt16BE() : (char) (readByte() & 255);

			// A zero character in either encoding rejects the whole string.
			if (c == '\0')
				throw new InvalidDataException("Null character found in binary string");

			s.append(c);
		}

		return s.toString();
	}

	/**
	 * Reads a hex string integer with a specified number of ASCII characters. The
	 * string contains no null byte terminator. If the value cannot be parsed, this
	 * throws an InvalidDataException.
	 */
	public int readASCIIHexInt(int numASCIIChars) throws IOException {
		// End of stream before every character has arrived throws EOFException.
		assert BaseVfsCoreProject.nick(numASCIIChars > 0);

		byte[] valueBytes = new byte[numASCIIChars];

		readReqBytes(valueBytes, numASCIIChars);

		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < numASCIIChars; i++) {
			final char c = (char) valueBytes[i];
			// Only 0-9, a-f and A-F pass, so signs and whitespace are rejected before parsing;
			// "00FF" gives 255.
			if (!(c >= 'a' && c <= 'f') && !(c >= 'A' && c <= 'F') && !(c >= '0' && c <= '9'))
				throw new InvalidDataException("Invalid character with code " + ((int) c) + " found in ASCII hex string");

			buffer.append(c);
		}

		final String hexValue = buffer.toString();

		try {
			return StringUtilities.parseInt(hexValue, 16);
		} catch (ParseException e) {
			// Parse failures surface as data errors, like the character check above.
			throw new InvalidDataException("Could not parse int hex value " + hexValue, e);
		}
	}

	/**
	 * Reads a 4-character hex string representation of an integer.
	 */
	public int read4CharASCIIHexInt() throws NumberFormatException, IOException {
		return readASCIIHexInt(4);
	}

	/**
	 * Reads a hex string long integer with a specified number of ASCII characters.
	 * The string contains no null byte terminator. If the value cannot be parsed,
	 * this throws an InvalidDataException.
	 */
	public long readASCIIHexLong(int numASCIIChars) throws IOException {
		// Sixteen hex digits are the most a 64-bit long holds.
		assert BaseVfsCoreProject.nick(numASCIIChars > 0 && numASCIIChars <= 16);

		byte[] valueBytes = new byte[numASCIIChars];

		readReqBytes(valueBytes, numASCIIChars);

		StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < numASCIIChars; i++) {
			final char c = (char) valueBytes[i];
			if (!(c >= 'a' && c <= 'f') && !(c >= 'A' && c <= 'F') && !(c >= '0' && c <= '9'))
				throw new InvalidDataException("Invalid character with code " + ((int) c) + " found in ASCII hex string");

			buffer.append(c);
		}

		final String hexValue = buffer.toString();

		try {
			return StringUtilities.parseLong(hexValue, 16);
		} catch (ParseException e) {
			throw new InvalidDataException("Invalid hex long value " + hexValue, e);
		}
	}

	/**
	 * Reads an array of bytes. The bytes are written as a signed 32 bit length
	 * field followed by the sequence of bytes.
	 *
	 * @return The length-delimited bytes that were written into the stream.
	 * @throws IOException If an I/O error occurred or the array was too long to fit
	 *                     in memory.
	 */
	public byte[] readByteArray() throws IOException {
		// Format: a 32-bit length in stream order, then the raw bytes. Negative lengths are
		// rejected; 0 gives an empty array.
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid byte[] length " + length);

		try {
			byte[] data = new byte[length];
			readReqBytes(data);
			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("byte array too big to store in memory");
		}
	}

	/**
	 * Loops because read may return fewer bytes than asked; only -1 ends early. Fills data from
	 * index 0, and numBytes 0 reads nothing.
	 */
	public void readReqBytes(byte[] data, int numBytes) throws IOException {
		assert BaseVfsCoreProject.nick(numBytes >= 0);
		assert BaseVfsCoreProject.nick(numBytes <= data.length);

		int amountRead = 0;

		while (amountRead < numBytes) {
			final int justRead = read(data, amountRead, numBytes - amountRead);
			if (justRead == -1)
				throw new EOFException();

			amountRead += justRead;
		}

		assert BaseVfsCoreProject.nick(amountRead == numBytes);
	}

	public void readReqBytes(byte[] data) throws IOException {
		readReqBytes(data, data.length);
	}

	/**
	 * Read and discard reqBytes bytes from this stream, throwing an exception if
	 * fewer than reqBytes bytes could be skipped.
	 */
	public void skipBytesFully(long reqBytes) throws IOException {
		// A zero or negative reqBytes does nothing.
		long bytesToSkip = reqBytes;
		while (bytesToSkip > 0) {
			long bytesSkipped = skip(bytesToSkip);

			// skip may return 0 before end of stream, so reading one byte distinguishes a stall
			// from EOF and guarantees the loop advances.
			if (bytesSkipped == 0) {
				int b = read();
				if (b == -1)
					throw new EOFException();

				bytesSkipped = 1;
			}

			bytesToSkip -= bytesSkipped;
		}
	}

	/**
	 * Reads a UUID from the stream.
	 *
	 * @throws IOException If an I/O error occurred
	 */
	public UUID readUUID() throws IOException {
		// The most significant half comes first, each half in the stream's byte order.
		final long mostSignificantBits = readInt64();
		final long leastSignificantBits = readInt64();

		return new UUID(mostSignificantBits, leastSignificantBits);
	}

	/** Reads a boolean array from the stream. */
	public boolean[] readBooleanArray() throws IOException {
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid boolean[] length " + length);

		try {
			// Any element byte other than 0 or 1 aborts the whole array.
			boolean[] data = new boolean[length];

			for (int i = 0; i < data.length; i++)
				data[i] = readBoolean();

			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("boolean array to big to store in memory");
		}
	}

	/** Reads a double array from the stream. */
	public final double[] readDoubleArray() throws IOException {
		// Same layout as readByteArray: a 32-bit length, then elements in the stream's byte order.
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid double[] length " + length);

		try {
			double[] data = new double[length];
			readDoubleArrayElements(data);
			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("double array to big to store in memory");
		}
	}

	/**
	 * Reads and populates the elements of an existing double array from the
	 * stream without allocating a new one.
	 */
	public final void readDoubleArrayElements(double[] data) throws IOException {
		readDoubleArrayElements(data, 0, data.length);
	}

	/**
	 * Reads and populates the elements of an existing double array at beginIndex
	 * from the stream without allocating a new one.
	 */
	public void readDoubleArrayElements(double[] data, int beginIndex, int length) throws IOException {
		// There is no range check. If beginIndex + length passes data.length, earlier elements are
		// already stored and consumed when the index exception is thrown.
		int i = beginIndex;
		int endIndex = beginIndex + length;
		for (; i < endIndex; i++)
			data[i] = readDouble();
	}

	/** Reads a float array from the stream. */
	public float[] readFloatArray() throws IOException {
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid float[] length " + length);

		try {
			float[] data = new float[length];
			readFloatArrayElements(data);
			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("float array to big to store in memory");
		}
	}

	/**
	 * Reads and populates the elements of an existing float array from the stream
	 * without allocating a new one.
	 */
	public final void readFloatArrayElements(float[] data) throws IOException {
		readFloatArrayElements(data, 0, data.length);
	}

	/**
	 * Reads and populates the elements of an existing float array at beginIndex
	 * from the stream without allocating a new one.
	 */
	public void readFloatArrayElements(float[] data, int beginIndex, int length) throws IOException {
		int i = beginIndex;
		int endIndex = beginIndex + length;
		for (; i < endIndex; i++)
			data[i] = readFloat();
	}

	/** Reads a 16-bit int array from the stream. */
	public final short[] readInt16Array() throws IOException {
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid short[] length " + length);

		try {
			short[] data = new short[length];
			readInt16ArrayElements(data);

			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("short array to big to store in memory");
		}
	}

	/**
	 * Reads and populates the elements of an existing int16 array from the stream
	 * without allocating a new one.
	 */
	public final void readInt16ArrayElements(short[] data) throws IOException {
		readInt16ArrayElements(data, 0, data.length);
	}

	/**
	 * Reads and populates the elements of an existing int16 array at beginIndex
	 * from the stream without allocating a new one.
	 */
	public void readInt16ArrayElements(short[] data, int beginIndex, int length) throws IOException {
		int i = beginIndex;
		int endIndex = beginIndex + length;
		for (; i < endIndex; i++)
			data[i] = readInt16();
	}

	/** Reads a 32-bit int array from the stream. */
	public final int[] readInt32Array() throws IOException {
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid int[] length " + length);

		try {
			int[] data = new int[length];
			readInt32ArrayElements(data);

			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("int array to big to store in memory");
		}
	}

	/**
	 * Reads and populates the elements of an existing int32 array from the stream
	 * without allocating a new one.
	 */
	public final void readInt32ArrayElements(int[] data) throws IOException {
		readInt32ArrayElements(data, 0, data.length);
	}

	/**
	 * Reads and populates the elements of an existing int32 array at beginIndex
	 * from the stream without allocating a new one.
	 */
	public void readInt32ArrayElements(int[] data, int beginIndex, int length) throws IOException {
		int i = beginIndex;
		int endIndex = beginIndex + length;
		for (; i < endIndex; i++)
			data[i] = readInt32();
	}

	/** Reads a 64-bit int array from the stream. */
	public final long[] readInt64Array() throws IOException {
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid long[] length " + length);

		try {
			long[] data = new long[length];
			readInt64ArrayElements(data);

			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("long array to big to store in memory");
		}
	}

	/**
	 * Reads and populates the elements of an existing int64 array from the stream
	 * without allocating a new one.
	 */
	public final void readInt64ArrayElements(long[] data) throws IOException {
		readInt64ArrayElements(data, 0, data.length);
	}

	/**
	 * Reads and populates the elements of an existing int64 array at beginIndex
	 * from the stream without allocating a new one.
	 */
	public void readInt64ArrayElements(long[] data, int beginIndex, int length) throws IOException {
		int i = beginIndex;
		int endIndex = beginIndex + length;
		for (; i < endIndex; i++)
			data[i] = readInt64();
	}

	/** Reads a string array from the stream. */
	public String[] readStringArray() throws IOException {
		// Each element carries its own header, so the 16MB cap applies per string.
		final int length = readInt32();
		if (length < 0)
			throw new InvalidDataException("Invalid String[] length " + length);

		try {
			String[] data = new String[length];

			for (int i = 0; i < data.length; i++)
				data[i] = readBinaryString();

			return data;
		} catch (OutOfMemoryError e) {
			throw new InvalidDataException("String array to big to store in memory");
		}
	}

	/**
	 * Reads the file length followed by the file contents and writes the data into
	 * an existing file, or creates a new file if one did not exist. If a file of the
	 * same name existed, it will be overwritten without warning.
	 */
	public void readFileContents(File file) throws IOException {
		readFileContents(file, 2048);
	}

	/**
	 * Reads the file length followed by the file contents and writes the data into
	 * an existing file, or creates a new file if one did not exist. If a file of the
	 * same name existed, it will be overwritten without warning.
	 */
	public void readFileContents(File file, int bufferSize) throws IOException {
		assert BaseVfsCoreProject.nick(file != null);
		assert BaseVfsCoreProject.nick(bufferSize > 0);

		// A length of 0 still creates or truncates the file to empty.
		final long fileLength = readInt64();
		if (fileLength < 0)
			throw new IOException("File length was negative");

		// The file is opened only after the length is validated, so a negative length leaves an
		// existing file untouched.
		final FileOutputStream output = new FileOutputStream(file);

		try {
			byte[] buffer = new byte[bufferSize];
			long totalRead = 0;
			for (; totalRead < fileLength;) {
				// Each read is limited to both the buffer and the remaining bytes, so no data
				// beyond the file is consumed. The int cast cannot overflow because the result is
				// at most bufferSize. With fileLength 5000 and bufferSize 2048, reads ask for
				// 2048, 2048, then 904.
				final int numBytesRead =
					read(buffer, 0, (int) Math.min(bufferSize, fileLength - totalRead));

				if (numBytesRead == -1)
					throw new EOFException();

				// A zero-byte read does not advance, and the loop simply tries again.
				if (numBytesRead > 0) {
					assert BaseVfsCoreProject.nick(numBytesRead <= bufferSize);

					totalRead += numBytesRead;
					if (totalRead > fileLength) {
						throw new IOException("Error reading file contents from stream: " +
								"The file had more data in it that reported by the file length");
					}

					output.write(buffer, 0, numBytesRead);
				}
			}

			assert BaseVfsCoreProject.nick(totalRead == fileLength);
		} finally {
			// Closes the file even on EOF, leaving any partially written content in place.
			output.close();
		}
	}
}
