package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;
import java.util.UUID;

/**
 * An OutputStream for writing binary data.
 * 
 * Uses the stream's byte ordering when writing multi-byte values.
 */
public abstract class BinaryOutputStream extends AbstractOutputStream
{
    /**
     * Creates a new BinaryOutputStream using the given OutputStream as the backing storage and using the specified byte ordering to write binary
     * data.
     * 
     * @param outputStream
     *            The stream to which bytes of this stream will go.
     * @param byteOrder
     *            The byte order to be used to write multi-byte data to the stream.
     * @return the created output stream
     */
    public static BinaryOutputStream create(final OutputStream outputStream, final ByteOrder byteOrder)
    {
        // A stream that is already binary is reused only if it can give a view in the requested
        // order. A null from withByteOrder means it cannot, and it is wrapped like any other
        // stream.
        if (outputStream instanceof BinaryOutputStream)
        {
            final BinaryOutputStream binaryIOStream = (BinaryOutputStream) outputStream;

            final BinaryOutputStream result = binaryIOStream.withByteOrder(byteOrder);
            if (result != null)
            {
                // Asserts that the reused stream reports the order the caller asked for.
                assert BaseVfsCoreProject.nick(result.getByteOrder() == byteOrder);
                return result;
            }
        }

        return new BinaryOutputStreamAdapter(outputStream, byteOrder);
    }


    /**
     * @param outputStream
     *            The stream to which bytes of this stream will go.
     * @return a BinaryOutputStream wrapping the given output stream, using big-endian byte ordering
     */
    public static BinaryOutputStream create(final OutputStream outputStream)
    {
        // Big-endian is the default, so data written here reads back only with a big-endian
        // reader.
        return create(outputStream, ByteOrder.BIG_ENDIAN);
    }

    public abstract ByteOrder getByteOrder();

    /**
     * Writes a boolean value to the stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeBoolean(final boolean val) throws IOException
    {
        // A boolean takes one byte: 1 for true, 0 for false.
        write(val ? 1 : 0);
    }

    /**
     * Writes an 8-bit value to the stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeByte(final byte val) throws IOException
    {
        // The cast sign-extends, so the mask is needed to keep the value in 0..255. For example,
        // (byte) -1 becomes 255.
        write((int) val & 0xFF);
    }

    /**
     * Writes an unsigned, 8-bit value to the stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeUnsignedByte(final int val) throws IOException
    {
        // Asserts that the value fits in 0..255. Higher bits would otherwise be silently dropped
        // by write(int).
        assert BaseVfsCoreProject.nick(val >= 0 && val <= 0xFF);
        write(val);
    }

    /**
     * Writes a 16-bit value to the stream using the byte ordering specified by this stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt16(final short val) throws IOException
    {
        writeInt16(val, getByteOrder());
    }

    /**
     * Output depends on the host's byte order, so the reader must run with the same native order.
     */
    public void writeInt16Native(final short val) throws IOException
    {
        writeInt16(val, ByteOrder.nativeOrder());
    }

    /**
     * Writes a 16-bit value to the stream using the specified byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt16(final short val, final ByteOrder byteOrder) throws IOException
    {
        // Any order other than big-endian is treated as little-endian; the assert only checks
        // this.
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            writeInt16BE(val);
        }
        else
        {
            assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
            writeInt16LE(val);
        }
    }

    /**
     * Writes a 16-bit value to the stream with big-endian byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt16BE(final short val) throws IOException
    {
        // The short is sign-extended to int before the shift; the mask drops the extra bits. For
        // example, (short) 0xFFFE writes FF then FE.
        write((val >>> 8) & 0xFF);
        write((val >>> 0) & 0xFF);
    }

    /**
     * Writes a 16-bit value to the stream with little-endian byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt16LE(final short val) throws IOException
    {
        write((val >>> 0) & 0xFF);
        write((val >>> 8) & 0xFF);
    }

    /**
     * Writes a 32-bit value to the stream with byte ordering specified by this stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt32(final int val) throws IOException
    {
        writeInt32(val, getByteOrder());
    }

    /**
     * Output depends on the host's byte order, so the reader must run with the same native order.
     */
    public void writeInt32Native(final int val) throws IOException
    {
        writeInt32(val, ByteOrder.nativeOrder());
    }

    /**
     * Writes a 32-bit value to the stream with the specified byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt32(final int val, final ByteOrder byteOrder) throws IOException
    {
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            writeInt32BE(val);
        }
        else
        {
            assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
            writeInt32LE(val);
        }
    }

    /**
     * Writes a 32-bit value to the stream with big-endian byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt32BE(final int val) throws IOException
    {
        // Most significant byte first. For example, 0x12345678 writes 12 34 56 78.
        write((val >>> 24) & 0xFF);
        write((val >>> 16) & 0xFF);
        write((val >>> 8) & 0xFF);
        write((val >>> 0) & 0xFF);
    }

    /**
     * Writes a 32-bit value to the stream with little-endian byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt32LE(final int val) throws IOException
    {
        // Least significant byte first. For example, 0x12345678 writes 78 56 34 12.
        write((val >>> 0) & 0xFF);
        write((val >>> 8) & 0xFF);
        write((val >>> 16) & 0xFF);
        write((val >>> 24) & 0xFF);
    }

    /**
     * Writes a 64-bit value to the stream with byte ordering specified by this stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt64(final long val) throws IOException
    {
        writeInt64(val, getByteOrder());
    }

    /**
     * Output depends on the host's byte order, so the reader must run with the same native order.
     */
    public void writeInt64Native(final long val) throws IOException
    {
        writeInt64(val, ByteOrder.nativeOrder());
    }

    /**
     * Writes a 64-bit value to the stream with specified byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt64(final long val, final ByteOrder byteOrder) throws IOException
    {
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            writeInt64BE(val);
        }
        else
        {
            assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
            writeInt64LE(val);
        }
    }

    /**
     * Writes a 64-bit value to the stream with big-endian byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt64BE(final long val) throws IOException
    {
        // Shifts are done on the long before narrowing to int, so the upper 32 bits are not lost.
        write((int) ((val >>> 56) & 0xFF));
        write((int) ((val >>> 48) & 0xFF));
        write((int) ((val >>> 40) & 0xFF));
        write((int) ((val >>> 32) & 0xFF));
        write((int) ((val >>> 24) & 0xFF));
        write((int) ((val >>> 16) & 0xFF));
        write((int) ((val >>> 8) & 0xFF));
        write((int) ((val >>> 0) & 0xFF));
    }

    /**
     * Writes a 64-bit value to the stream with little-endian byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeInt64LE(final long val) throws IOException
    {
        write((int) ((val >>> 0) & 0xFF));
        write((int) ((val >>> 8) & 0xFF));
        write((int) ((val >>> 16) & 0xFF));
        write((int) ((val >>> 24) & 0xFF));
        write((int) ((val >>> 32) & 0xFF));
        write((int) ((val >>> 40) & 0xFF));
        write((int) ((val >>> 48) & 0xFF));
        write((int) ((val >>> 56) & 0xFF));
    }

    /**
     * Writes a float value to the stream with the byte ordering specified by this stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeFloat(final float val) throws IOException
    {
        writeFloat(val, getByteOrder());
    }

    /**
     * Output depends on the host's byte order, so the reader must run with the same native order.
     */
    public void writeFloatNative(final float val) throws IOException
    {
        writeFloat(val, ByteOrder.nativeOrder());
    }

    /**
     * Writes a float value to the stream with specified byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeFloat(final float val, final ByteOrder byteOrder) throws IOException
    {
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            writeFloatBE(val);
        }
        else
        {
            assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
            writeFloatLE(val);
        }
    }

    /**
     * Writes a big-endian float value to the stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeFloatBE(final float val) throws IOException
    {
        // The float's IEEE bits are written as an int. For example, 1.0f is 0x3F800000, written as
        // 3F 80 00 00. floatToIntBits folds every NaN into one canonical pattern.
        writeInt32BE(Float.floatToIntBits(val));
    }

    /**
     * Writes a little-endian float value to the stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeFloatLE(final float val) throws IOException
    {
        writeInt32LE(Float.floatToIntBits(val));
    }

    /**
     * Writes a double value to the stream with byte ordering specified by this stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeDouble(final double val) throws IOException
    {
        writeDouble(val, getByteOrder());
    }

    /**
     * Output depends on the host's byte order, so the reader must run with the same native order.
     */
    public void writeDoubleNative(final double val) throws IOException
    {
        writeDouble(val, ByteOrder.nativeOrder());
    }

    /**
     * Writes a double value to the stream with the specified byte ordering.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeDouble(final double val, final ByteOrder byteOrder) throws IOException
    {
        if (byteOrder == ByteOrder.BIG_ENDIAN)
        {
            writeDoubleBE(val);
        }
        else
        {
            assert BaseVfsCoreProject.nick(byteOrder == ByteOrder.LITTLE_ENDIAN);
            writeDoubleLE(val);
        }
    }

    /**
     * Writes a big-endian double value to the stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeDoubleBE(final double val) throws IOException
    {
        // doubleToLongBits folds every NaN into one canonical pattern, so NaN payloads do not
        // round-trip.
        writeInt64BE(Double.doubleToLongBits(val));
    }

    /**
     * Writes a little-endian double value to the stream.
     * 
     * @param val
     *            The value to be written.
     */
    public void writeDoubleLE(final double val) throws IOException
    {
        writeInt64LE(Double.doubleToLongBits(val));
    }

    /**
     * Writes a string to the stream using the binary string format: a length header whose top bit marks non-ASCII content,
     * followed by one byte per character for ASCII strings or a big-endian 16-bit value per character otherwise.
     * 
     * @param str
     *            The string to be written.
     */
    public void writeBinaryString(final String str) throws IOException
    {
        // The flag decides both the header's top bit and the width of every character, so it must
        // be computed before anything is written.
        final boolean isAscii = BinaryIOUtilities.isAsciiString(str);

        int lengthValue = (str.length() & 0x7FFFFFFF);
        if (!isAscii)
        {
            // For example, "abc" gets header 0x00000003 and then three bytes. A 5-char non-ASCII
            // string gets header 0x80000005 and then ten bytes.
            lengthValue |= 0x80000000;
        }

        // The header uses the stream's byte order, while 16-bit characters are always big-endian.
        writeInt32(lengthValue);

        for (int i = 0; i < str.length(); i++)
        {
            final char chr = str.charAt(i);
            if (isAscii)
            {
                final byte val = (byte) chr;
                writeByte(val);
            }
            else
            {
                writeInt16BE((short) chr);
            }
        }
    }

    /**
     * Writes a byte array to the stream.
     * 
     * @param arr
     *            The array to be written.
     */
    public void writeByteArray(final byte[] arr) throws IOException
    {
        writeByteArray(arr, 0, arr.length);
    }

    /**
     * Writes a byte array to the stream.
     * 
     * @param arr
     *            The array to be written.
     * @param offset
     *            The index of the byte at which to begin writing.
     * @param length
     *            The number of bytes to write.
     */
    public void writeByteArray(final byte[] arr, final int offset, final int length) throws IOException
    {
        // This overload writes the count header itself, unlike the double, float and element-array
        // overloads that take an offset.
        writeInt32(length);
        write(arr, offset, length);
    }

    /**
     * Writes a boolean array to the stream.
     * 
     * @param arr
     *            The array to be written.
     */
    public void writeBooleanArray(final boolean[] arr) throws IOException
    {
        writeBooleanArray(arr, 0, arr.length);
    }

    /**
     * Writes a boolean array to the stream.
     * 
     * @param arr
     *            The array to be written.
     * @param offset
     *            The index of the element at which to begin writing.
     * @param length
     *            The number of elements to write.
     */
    public void writeBooleanArray(final boolean[] arr, final int offset, final int length) throws IOException
    {
        // The header holds the element count; each element follows as one byte.
        writeInt32(length);

        for (int i = offset, end = offset + length; i < end; i++)
        {
            writeBoolean(arr[i]);
        }
    }

    /**
     * Writes a UUID to the stream, encoded in binary format.
     * 
     * @param uuid
     *            The {@link UUID} to write.
     */
    public void writeUUID(UUID uuid) throws IOException
    {
        // 16 bytes in total: the high half first, then the low half, each in the stream's byte
        // order.
        writeInt64(uuid.getMostSignificantBits());
        writeInt64(uuid.getLeastSignificantBits());
    }

    /**
     * Writes an double array to the stream.
     * 
     * @param arr
     *            The array to be written.
     */
    public void writeDoubleArray(final double[] arr) throws IOException
    {
        // The offset overload writes no header, so this line is the array's only length prefix.
        writeInt32(arr.length); // Write length of array
        writeDoubleArray(arr, 0, arr.length);
    }

    /**
     * Writes an array of doubles.
     * 
     * @param arr
     *            The array to be written.
     * @param offset
     *            The index of the element at which to begin writing.
     * @param length
     *            The number of elements to write.
     */
    public void writeDoubleArray(final double[] arr, final int offset, final int length) throws IOException
    {
        for (int i = offset, end = offset + length; i < end; i++)
        {
            writeDouble(arr[i]);
        }
    }

    /**
     * Writes an float array to the stream.
     * 
     * @param arr
     *            The array to be written.
     */
    public void writeFloatArray(final float[] arr) throws IOException
    {
        // The offset overload writes no header, so this line is the array's only length prefix.
        writeInt32(arr.length); // Write length of array
        writeFloatArray(arr, 0, arr.length);
    }

    /**
     * Writes an array of floats.
     * 
     * @param arr
     *            The array to be written.
     * @param offset
     *            The index of the element at which to begin writing.
     * @param length
     *            The number of elements to write.
     */
    public void writeFloatArray(final float[] arr, final int offset, final int length) throws IOException
    {
        for (int i = offset, end = offset + length; i < end; i++)
        {
            writeFloat(arr[i]);
        }
    }

    public final void writeInt16Array(final short[] arr) throws IOException
    {
        writeInt32(arr.length);
        writeInt16ArrayElements(arr, 0, arr.length);
    }

    /**
     * Writes elements only, with no count header.
     */
    public void writeInt16ArrayElements(final short[] arr, final int offset, final int length) throws IOException
    {
        for (int i = offset, end = offset + length; i < end; i++)
        {
            writeInt16(arr[i]);
        }
    }

    public void writeInt32Array(final int[] arr) throws IOException
    {
        writeInt32(arr.length); // Write length of array
        writeInt32ArrayElements(arr, 0, arr.length);
    }

    public void writeInt32ArrayElements(final int[] arr, final int offset, final int length) throws IOException
    {
        for (int i = offset, end = offset + length; i < end; i++)
        {
            writeInt32(arr[i]);
        }
    }

    public void writeInt64Array(final long[] arr) throws IOException
    {
        writeInt32(arr.length); // Write length of array
        writeInt64ArrayElements(arr, 0, arr.length);
    }

    public void writeInt64ArrayElements(final long[] arr, final int offset, final int length) throws IOException
    {
        for (int i = offset, end = offset + length; i < end; i++)
        {
            writeInt64(arr[i]);
        }
    }

    /**
     * Each element is written in the binary string format, with its own length header.
     */
    public void writeStringArray(final String[] arr) throws IOException
    {
        writeInt32(arr.length); // Write length of array
        writeStringArrayElements(arr, 0, arr.length);
    }

    public void writeStringArrayElements(final String[] arr, final int offset, final int length) throws IOException
    {
        for (int i = offset, end = offset + length; i < end; i++)
        {
            writeBinaryString(arr[i]);
        }
    }

    public void writeFileContents(final File file) throws IOException
    {
        // Uses a 16 KiB read buffer.
        writeFileContents(file, 16384);
    }

    public void writeFileContents(final File file, final int bufferSize) throws IOException
    {
        assert BaseVfsCoreProject.nick(file != null);
        assert BaseVfsCoreProject.nick(bufferSize > 0);

        // The 64-bit length is written before any content. If reading fails later, the stream is
        // left holding a header with no matching data.
        final long fileLength = FileUtilities.getFileLength(file);
        writeInt64(fileLength);

        final InputStream inputStream = new FileInputStream(file);
        try
        {
            final byte[] buffer = new byte[bufferSize];

            long totalBytesReadSoFar = 0;
            while (totalBytesReadSoFar < fileLength)
            {
                // A read of zero bytes just loops again. Only -1 means the file ended early, which
                // happens if it shrank after its length was taken.
                final int numBytesRead = inputStream.read(buffer);
                if (numBytesRead == -1)
                {
                    throw new EOFException();
                }

                if (numBytesRead > 0)
                {
                    totalBytesReadSoFar += numBytesRead;
                    // Guards against the file having grown: at most fileLength bytes are ever
                    // copied after the header.
                    if (totalBytesReadSoFar > fileLength)
                    {
                        throw new IOException("Error writing file contents to stream: The file had more data in it that reported by the file length");
                    }

                    write(buffer, 0, numBytesRead);
                }
            }

            // Flushed here so the copied bytes reach the backing storage before the input is
            // closed.
            flush();
            assert BaseVfsCoreProject.nick(totalBytesReadSoFar == fileLength);
        }
        finally
        {
            try
            {
                // A failure closing the input is ignored so it cannot hide an exception from the
                // copy.
                inputStream.close();
            }
            catch (final IOException e)
            {
                // Ignore
            }
        }
    }

    /**
     * Returns this when the order already matches. Otherwise returns the subclass's variant, or
     * null if none exists.
     */
    public final BinaryOutputStream withByteOrder(final ByteOrder byteOrder)
    {
        if (byteOrder == getByteOrder())
        {
            return this;
        }
        final BinaryOutputStream result = withDifferentByteOrder(byteOrder);
        assert BaseVfsCoreProject.nick(result == null ? true : result.getByteOrder() == byteOrder);
        return result;
    }


    /**
     * May return null to mean this stream cannot switch byte order.
     */
    protected abstract BinaryOutputStream withDifferentByteOrder(ByteOrder byteOrder);
}
