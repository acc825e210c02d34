package com.drarovan.base.io;

import com.drarovan.base.util.ObjectSharer;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

/**
 * Utility methods for doing data input/output to files etc.
 */
public final class BinaryIOUtilities {

    /**
     * This is per-thread, so one reader can relax the NUL check in readBinaryString without
     * changing the behaviour on other threads. A value that is never set counts as true.
     */
    public static ThreadLocal<Boolean> SHOULD_THROW_ON_NULL_CHARACTER = new ThreadLocal<Boolean>();

    public static boolean readBoolean(final InputStream input) throws IOException {
        final byte value = readByte(input);

        // Any byte other than 0 or 1 is rejected, so a stream that is read out of step tends to
        // fail here rather than yield a wrong flag.
        if (value != 0 && value != 1) {
            throw new InvalidDataException("Invalid value for boolean " + value);
        }

        return value == 1;
    }

    public static short readInt16(final InputStream input) throws IOException {
        // Big endian

        final int byte1 = readByte(input) & 0xff;
        // The & 0xff stops sign extension. Byte 0x80 is -128 as a Java byte, and without the mask
        // it would OR ones into the upper bits.
        final int byte2 = readByte(input) & 0xff;

        // For example, bytes 0x12 0x34 give 0x1234, and the short cast keeps the sign, so 0xFF
        // 0xFE gives -2.
        return (short) ((byte1 << 8) | (byte2 << 0));
    }

    public static short readInt16LE(final InputStream input) throws IOException {
        // Little endian

        final int byte2 = readByte(input) & 0xff;
        final int byte1 = readByte(input) & 0xff;

        return (short) ((byte1 << 8) | (byte2 << 0));
    }

    public static int readInt32(final InputStream input) throws IOException {
        // Big endian

        final int byte1 = readByte(input) & 0xff;
        final int byte2 = readByte(input) & 0xff;
        final int byte3 = readByte(input) & 0xff;
        final int byte4 = readByte(input) & 0xff;

        // For example, bytes 0x01 0x02 0x03 0x04 give 0x01020304, and the same four bytes read by
        // readInt32LE give 0x04030201.
        return ((byte1 << 24) | (byte2 << 16) | (byte3 << 8) | (byte4 << 0));
    }

    public static int readInt32LE(final InputStream input) throws IOException {
        // Little endian

        final int byte4 = readByte(input) & 0xff;
        final int byte3 = readByte(input) & 0xff;
        final int byte2 = readByte(input) & 0xff;
        final int byte1 = readByte(input) & 0xff;

        return ((byte1 << 24) | (byte2 << 16) | (byte3 << 8) | (byte4 << 0));
    }

    public static long readInt64(final InputStream input) throws IOException {
        // Big endian

        long value = 0;

        for (int i = 7; i >= 0; --i) {
            // The mask and the shift are both done on a long. An int shift only uses the low five
            // bits of the count, so a shift of 56 would wrap to 24. Without the mask, a byte such
            // as 0x80 would sign-extend and set every higher bit.
            long b = readByte(input) & 0xff;
            b = b << (i * 8);

            value |= b;
        }

        return value;
    }

    public static long readInt64LE(final InputStream input) throws IOException {
        // Little endian

        long value = 0;

        for (int i = 0; i < 8; ++i) {
            long b = readByte(input) & 0xff;
            // This is the same long arithmetic as readInt64, except the first byte read lands in
            // the lowest position.
            b = b << (i * 8);

            value |= b;
        }

        return value;
    }

    public static byte readByte(final InputStream input) throws IOException {
        final int b = input.read();

        // Only the int -1 means end of stream. A real 0xFF byte arrives as 255 and becomes (byte)
        // -1 only after the check.
        if (b == -1) {
            throw new EOFException();
        }

        return (byte) b;
    }

    /**
     * Like {@link #readByte(InputStream)} but returns the int 0..255 instead of a Java byte.
     */
    public static int readUnsignedByte(final InputStream input) throws IOException {
        // A successful read already returns 0..255, so no mask is needed. Only -1 is turned into
        // EOFException.
        final int b = input.read();

        if (b == -1) {
            throw new EOFException();
        }

        return b;
    }

    public static double readDouble(final InputStream input) throws IOException {
        final long bits = readInt64(input);
        return Double.longBitsToDouble(bits);
    }

    private static String readStringUTF16(final InputStream input) throws IOException {
        final int header = readInt32(input);
        // readStringUTF16 accepts only headers with the top bit set. A single-byte header makes it
        // throw instead of falling back.
        final int length = header & (~0x80000000);
        final boolean isUTF16 = (header & 0x80000000) != 0;

        if (!isUTF16) {
            throw new InvalidDataException("Invalid header for UTF16 string");
        }

        final StringBuilder s = new StringBuilder(length);
        for (int i = 0; i < length; ++i) {
            final char c = (char) readInt16(input);
            if (c == '\0') {
                // TODO: Is this a real string character?

                throw new InvalidDataException("Null character found in UTF16 string");
            }
            s.append(c);
        }

        return s.toString();
    }

    public static String readBinaryString(final InputStream input) throws IOException {
        // Can be either UTF-16 or 1-byte ASCII

        final int header = readInt32(input);
        // The header uses the same layout as writeBinaryString. For example, 0x80000003 means
        // three UTF-16 units (six bytes) follow, and 0x00000003 means three single bytes follow.
        final int length = header & (~0x80000000);
        final boolean isUTF16 = (header & 0x80000000) != 0;

        // somewhat arbitrary check but we don't ever read strings 64MB long
        if (length > (1 << 26)) {
            throw new InvalidDataException(
                    "Found binary string longer than 64MB, is probably junk data.");
        }

        // The capacity comes straight from the header, which is why the 64MB length check has to
        // run before this allocation.
        final StringBuilder s = new StringBuilder(length);

        // When the thread-local is unset (null), NUL characters are rejected by default. Only a
        // thread that sets it to false accepts them.
        boolean shouldThrowOnNull = true;
        if (SHOULD_THROW_ON_NULL_CHARACTER.get() != null) {
            shouldThrowOnNull = SHOULD_THROW_ON_NULL_CHARACTER.get().booleanValue();
        }

        for (int i = 0; i < length; ++i) {
            final char c = isUTF16 ? (char) readInt16(input) : (char) (readByte(input) & 0xff);

            if (c == '\0' && shouldThrowOnNull) {
                // TODO: Is this a real string character?

                throw new InvalidDataException("Null character found in binary string");
            }
            s.append(c);
        }

        return ObjectSharer.STRINGS.getShared(s.toString());
    }

    /**
     * Reads in a hex string of the format [a-fA-F0-9]+ and returns the value.
     *
     * @param input The input stream to read from. non-null.
     * @param numASCIIChars The number of ASCII chars to read from the stream.
     * @return the parsed value
     * @throws InvalidDataException if the number was not in a valid format
     */
    public static int readASCIIHexInt(final InputStream input, final int numASCIIChars)
            throws IOException {
        assert BaseVfsCoreProject.nick(input != null);
        assert BaseVfsCoreProject.nick(numASCIIChars > 0);

        // The field has a fixed width. For example, with numASCIIChars 4 the bytes "00ff" parse to
        // 255.
        final byte[] valueBytes = new byte[numASCIIChars];
        readReqBytes(input, valueBytes, numASCIIChars);
        final StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < numASCIIChars; ++i) {
            final char c = (char) valueBytes[i];

            // Only hex digits get through, so signs, whitespace and a "0x" prefix are rejected
            // before parsing. For example, "-001" and " 0ff" both throw here.
            if (c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F' || c >= '0' && c <= '9') {
                buffer.append(c);
            } else {
                throw new InvalidDataException(
                        "Invalid character with code " + (int) c + " found in ASCII hex string");
            }
        }

        final String hexValue = buffer.toString();

        try {
            return StringUtilities.parseInt(hexValue, 16);
        } catch (final ParseException e) {
            throw new InvalidDataException("Could not parse int hex value " + hexValue, e);
        }
    }

    /**
     * @see #readASCIIHexInt(InputStream, int)
     */
    public static int read4CharASCIIHexInt(final InputStream input) throws NumberFormatException,
            IOException {
        return readASCIIHexInt(input, 4);
    }

    /**
     * Reads in a hex string of the format [a-fA-F0-9]+ (at most 16 chars) and returns the value.
     *
     * @param input The input stream to read from. non-null.
     * @param numASCIIChars The number of ASCII chars to read from the stream.
     * @return the parsed value
     * @throws InvalidDataException if the number was not in a valid format
     */
    public static long readASCIIHexLong(final InputStream input, final int numASCIIChars)
            throws IOException {
        assert BaseVfsCoreProject.nick(input != null);
        // The limit is 16 because that is the most hex digits a long can have.
        assert BaseVfsCoreProject.nick(numASCIIChars > 0 && numASCIIChars <= 16);

        final byte[] valueBytes = new byte[numASCIIChars];

        readReqBytes(input, valueBytes, numASCIIChars);

        final StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < numASCIIChars; ++i) {
            final char c = (char) valueBytes[i];

            if (c >= 'a' && c <= 'f' || c >= 'A' && c <= 'F' || c >= '0' && c <= '9') {
                buffer.append(c);
            } else {
                throw new InvalidDataException(
                        "Invalid character with code " + (int) c + " found in ASCII hex string");
            }
        }

        final String hexValue = buffer.toString();

        try {
            return StringUtilities.parseLong(hexValue, 16);
        } catch (final ParseException e) {
            throw new InvalidDataException("Invalid hex long value " + hexValue, e);
        }
    }

    public static byte[] readByteArray(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid byte[] length " + length);
        }
        try {
            // The length comes from the stream and may be as large as 2^31-1. Turning
            // OutOfMemoryError into InvalidDataException reports a corrupt length as bad data
            // instead of as a VM failure.
            final byte[] data = new byte[length];
            readReqBytes(input, data);
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("byte array too big to store in memory");
        }
    }

    public static void skipByteArray(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid byte[] length " + length);
        }
        // This reads the same 4-byte length prefix as readByteArray, so the stream ends up at the
        // same position as a full read would leave it.
        FileUtilities.skipBytes(input, length);
    }

    public static void readReqBytes(final InputStream input, final byte[] data, final int numBytes)
            throws IOException {
        assert BaseVfsCoreProject.nick(numBytes >= 0);
        assert BaseVfsCoreProject.nick(numBytes <= data.length);

        int amountRead = 0;
        // InputStream.read may return fewer bytes than asked, or 0, so the loop repeats until
        // exactly numBytes have arrived. Only -1 ends it early.
        while (amountRead < numBytes) {
            final int justRead = input.read(data, amountRead, numBytes - amountRead);

            if (justRead == -1) {
                throw new EOFException();
            }

            amountRead += justRead;
        }
        assert BaseVfsCoreProject.nick(amountRead == numBytes);
    }

    public static void readReqBytes(final InputStream input, final byte[] data) throws IOException {
        readReqBytes(input, data, data.length);
    }

    public static void readReqBytes(final RandomAccessFile input, final byte[] data,
            final int numBytes) throws IOException {
        assert BaseVfsCoreProject.nick(numBytes <= data.length);

        int amountRead = 0;
        while (amountRead < numBytes) {
            final int justRead = input.read(data, amountRead, numBytes - amountRead);

            if (justRead == -1) {
                throw new EOFException();
            }

            assert BaseVfsCoreProject.nick(justRead >= 0);
            amountRead += justRead;
        }
        assert BaseVfsCoreProject.nick(amountRead == numBytes);
    }

    public static void readReqBytes(final RandomAccessFile input, final byte[] data)
            throws IOException {
        readReqBytes(input, data, data.length);
    }

    /**
     * Skips over the given number of bytes in the input stream.
     * <p>
     * This method has the corrected behavior of the {@link InputStream#skip(long)} method. That
     * method would return with less bytes than it was required to and it would be the calling
     * method's job to retry skipping however many bytes were missing.
     *
     * @param inputStream the input stream to skip the bytes in
     * @param bytes the number of bytes to skip over
     */
    public static void skipBytesFully(final InputStream inputStream, long bytes)
            throws IOException {
        // A count of zero or less skips nothing and returns at once.
        while (bytes > 0) {
            long bytesSkipped = inputStream.skip(bytes);

            // if no bytes were actually skipped then lets read some, well, we need to make sure.
            if (bytesSkipped == 0) {
                // skip may return 0 without being at the end. Reading one byte tells a real end of
                // stream (-1) apart from a skip that simply made no progress, and counts that byte
                // as skipped.
                final int b = inputStream.read();
                if (b == -1) {
                    throw new EOFException();
                }
                bytesSkipped = 1;
            }
            bytes -= bytesSkipped;
        }
    }

    public static void writeBoolean(final OutputStream output, final boolean value)
            throws IOException {
        // Only 0 or 1 is written, which matches the strict check in readBoolean.
        output.write(value ? 1 : 0);
    }

    public static void writeByte(final OutputStream output, final byte value) throws IOException {
        output.write(value & 0xff);
    }

    /**
     * Writes out an int as a byte, value from 0 to 255, as an int.
     *
     * @see #readUnsignedByte(InputStream)
     */
    public static void writeUnsignedByte(final OutputStream output, final int value)
            throws IOException {
        assert BaseVfsCoreProject.nick(value >= 0 && value <= 255);
        output.write(value);
    }

    public static void writeInt16(final OutputStream output, final short value) throws IOException {
        // Big endian

        output.write((value >>> 8) & 0xff);
        output.write((value >>> 0) & 0xff);
    }

    public static void writeInt16LE(final OutputStream output, final short value)
            throws IOException {
        // Little endian

        output.write((value >>> 0) & 0xff);
        output.write((value >>> 8) & 0xff);
    }

    public static void writeInt32(final OutputStream output, final int value) throws IOException {
        // Big endian

        output.write((value >>> 24) & 0xff);
        output.write((value >>> 16) & 0xff);
        output.write((value >>> 8) & 0xff);
        output.write((value >>> 0) & 0xff);
    }

    public static void writeInt32LE(final OutputStream output, final int value) throws IOException {
        // Little endian

        output.write((value >>> 0) & 0xff);
        output.write((value >>> 8) & 0xff);
        output.write((value >>> 16) & 0xff);
        output.write((value >>> 24) & 0xff);
    }

    public static void writeInt64(final OutputStream output, final long value) throws IOException {
        // Big endian

        output.write((int) ((value >>> 56) & 0xff));
        output.write((int) ((value >>> 48) & 0xff));
        output.write((int) ((value >>> 40) & 0xff));
        output.write((int) ((value >>> 32) & 0xff));
        output.write((int) ((value >>> 24) & 0xff));
        output.write((int) ((value >>> 16) & 0xff));
        output.write((int) ((value >>> 8) & 0xff));
        output.write((int) ((value >>> 0) & 0xff));
    }

    public static void writeInt64LE(final OutputStream output, final long value) throws IOException {
        // Little endian

        output.write((int) ((value >>> 0) & 0xff));
        output.write((int) ((value >>> 8) & 0xff));
        output.write((int) ((value >>> 16) & 0xff));
        output.write((int) ((value >>> 24) & 0xff));
        output.write((int) ((value >>> 32) & 0xff));
        output.write((int) ((value >>> 40) & 0xff));
        output.write((int) ((value >>> 48) & 0xff));
        output.write((int) ((value >>> 56) & 0xff));
    }

    public static float readFloat(final InputStream input) throws IOException {
        final int bits = readInt32(input);
        return Float.intBitsToFloat(bits);
    }

    public static float readFloatLE(final InputStream input) throws IOException {
        final int bits = readInt32LE(input);
        return Float.intBitsToFloat(bits);
    }

    /**
     * floatToIntBits maps every NaN to one canonical pattern, so NaN payloads are not kept across
     * a write and read.
     */
    public static void writeFloat(final OutputStream output, final float value) throws IOException {
        writeInt32(output, Float.floatToIntBits(value));
    }

    public static void writeFloatLE(final OutputStream output, final float value)
            throws IOException {
        writeInt32LE(output, Float.floatToIntBits(value));
    }

    public static void writeDouble(final OutputStream output, final double value)
            throws IOException {
        writeInt64(output, Double.doubleToLongBits(value));
    }

    public static double readDoubleLE(final InputStream input) throws IOException {
        final long bits = readInt64LE(input);
        return Double.longBitsToDouble(bits);
    }

    public static void writeDoubleLE(final OutputStream output, final double value)
            throws IOException {
        writeInt64LE(output, Double.doubleToLongBits(value));
    }

    private static void writeStringUTF16(final OutputStream output, final String string)
            throws IOException {
        // The length is masked first so that it can never set the flag bit itself, and then the
        // UTF-16 flag is always forced on.
        final int lengthHeader = (string.length() & (~0x80000000)) | 0x80000000;
        writeInt32(output, lengthHeader);

        for (int i = 0; i < string.length(); ++i) {
            final char c = string.charAt(i);
            writeInt16(output, (short) c);
        }
    }

    public static void writeBinaryString(final OutputStream output, final String string)
            throws IOException {
        // See if we can write it as ASCII to save space

        final boolean isAscii = isAsciiString(string);

        // Java binds & tighter than |, so this is (length & 0x7FFFFFFF) | flag. The top bit marks
        // UTF-16 and the low 31 bits hold the char count. For example, "hi" gives 0x00000002
        // followed by two single bytes, while "hé" gives 0x80000002 followed by two 16-bit units.
        final int lengthHeader = string.length() & (~0x80000000) | (isAscii ? 0 : 0x80000000);
        writeInt32(output, lengthHeader);

        for (int i = 0; i < string.length(); ++i) {
            final char c = string.charAt(i);

            if (isAscii) {
                // The byte cast keeps the low 8 bits, and isAscii guarantees they are below 0x80,
                // so readBinaryString gets the same char back.
                writeByte(output, (byte) c);
                continue;
            }

            // Each char is written as one 16-bit unit, so a surrogate pair becomes two units and
            // the header counts UTF-16 units, not code points.
            writeInt16(output, (short) c);
        }
    }

    public static boolean isAsciiString(final String string) {
        for (int i = 0; i < string.length(); ++i) {
            final char c = string.charAt(i);

            // Any bit at 0x80 or above makes a char non-ASCII. For example, 'é' is 0x00E9, and
            // 0x00E9 & 0xff80 gives 0x0080. An empty string counts as ASCII and is written as
            // header 0 with no body.
            if ((c & 0xff80) != 0) {
                return false;
            }
        }

        return true;

    }

    /**
     * Writes out an int's hex representation in ASCII.
     *
     * @param output The output stream to write to. non-null.
     * @param value the value to write
     * @param numASCIIChars The number of ASCII chars to write to the stream.
     * @see #readASCIIHexInt(InputStream, int)
     */
    public static void writeASCIIHexInt(final OutputStream output, final int value,
            final int numASCIIChars) throws IOException {
        // toHexString writes lowercase, unsigned two's complement with no padding. For example,
        // 255 with 4 chars becomes "00ff", and -1 becomes "ffffffff", which needs at least 8
        // chars.
        final String valueHex = Integer.toHexString(value);
        assert BaseVfsCoreProject.nick(valueHex.length() <= numASCIIChars);

        // This left-pads with '0' to a fixed width, because the reader always consumes exactly
        // numASCIIChars bytes.
        for (int i = 0; i < numASCIIChars - valueHex.length(); ++i) {
            output.write('0');
        }

        for (int i = 0; i < valueHex.length(); ++i) {
            final char c = valueHex.charAt(i);
            assert BaseVfsCoreProject.nick(c >= 0 && c <= 127);
            final byte asciiByte = (byte) c;
            output.write(asciiByte);
        }
    }

    /**
     * @see #writeASCIIHexInt(OutputStream, int, int)
     */
    public static void write4CharASCIIHexInt(final OutputStream output, final int value)
            throws IOException {
        writeASCIIHexInt(output, value, 4);
    }

    /**
     * Outputs an long as an ASCII hex string in a format compatible with {@link #readASCIIHexLong}.
     *
     * @param output The output stream to write to. non-null.
     * @param value the value to write
     * @param numASCIIChars The number of ASCII chars to write to the stream.
     * @see #readASCIIHexLong(InputStream, int)
     */
    public static void writeASCIIHexLong(final OutputStream output, final long value,
            final int numASCIIChars) throws IOException {
        // A negative long always gives 16 hex digits (-1 gives sixteen 'f's), which matches the
        // 16-char limit in readASCIIHexLong.
        final String valueHex = Long.toHexString(value);
        assert BaseVfsCoreProject.nick(valueHex.length() <= numASCIIChars);

        for (int i = 0; i < numASCIIChars - valueHex.length(); ++i) {
            output.write('0');
        }

        for (int i = 0; i < valueHex.length(); ++i) {
            final char c = valueHex.charAt(i);
            assert BaseVfsCoreProject.nick(c >= 0 && c <= 127);
            final byte asciiByte = (byte) c;
            output.write(asciiByte);
        }
    }

    /**
     * As {@link #writeASCIIHexLong(OutputStream, long, int)}
     *
     * @param output The output stream to write to. non-null.
     * @param value the value to write
     * @param numASCIIChars The number of ASCII chars to write to the stream.
     * @see #writeASCIIHexLong(OutputStream, long, int)
     */
    public static void writeASCIIHexLong(final RandomAccessFile output, final long value,
            final int numASCIIChars) throws IOException {
        final String valueHex = Long.toHexString(value);
        assert BaseVfsCoreProject.nick(valueHex.length() <= numASCIIChars);

        for (int i = 0; i < numASCIIChars - valueHex.length(); ++i) {
            output.write('0');
        }

        for (int i = 0; i < valueHex.length(); ++i) {
            final char c = valueHex.charAt(i);
            assert BaseVfsCoreProject.nick(c >= 0 && c <= 127);
            final byte asciiByte = (byte) c;
            output.write(asciiByte);
        }
    }

    public static void writeByteArray(final OutputStream output, final byte[] byteArray)
            throws IOException {
        writeByteArray(output, byteArray, 0, byteArray.length);
    }

    public static void writeByteArray(final OutputStream output, final byte[] byteArray,
            final int offset, final int length) throws IOException {
        // The prefix is the number of bytes written (length), not byteArray.length, so a slice
        // reads back as an array of exactly that size.
        writeInt32(output, length);

        output.write(byteArray, offset, length);

    }

    public static void writeUUID(final OutputStream output, final UUID uuid) throws IOException {
        // UUID is 128 bit

        writeInt64(output, uuid.getMostSignificantBits());
        // Most-significant bits go first and least-significant second, which is the order readUUID
        // uses.
        writeInt64(output, uuid.getLeastSignificantBits());
    }

    public static UUID readUUID(final InputStream input) throws IOException {
        // UUID is 128 bit

        final long mostSignificantBits = readInt64(input);
        final long leastSignificantBits = readInt64(input);

        return ObjectSharer.UUIDS.getShared(new UUID(mostSignificantBits, leastSignificantBits));
    }

    public static boolean[] readBooleanArray(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid boolean[] length " + length);
        }
        try {
            final boolean[] data = new boolean[length];
            for (int i = 0; i < data.length; ++i) {
                // Each element goes through readBoolean, so a single byte other than 0 or 1 makes
                // the whole array fail.
                data[i] = readBoolean(input);
            }
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("boolean array to big to store in memory");
        }
    }

    public static void writeBooleanArray(final OutputStream output, final boolean[] array)
            throws IOException {
        writeBooleanArray(output, array, 0, array.length);
    }

    public static void writeBooleanArray(final OutputStream output, final boolean[] array,
            final int offset, final int length) throws IOException {
        // Only elements offset through offset+length-1 are written, after a prefix equal to
        // length. That prefix is what readBooleanArray and its siblings allocate.
        writeInt32(output, length);

        final int end = offset + length;
        for (int i = offset; i < end; ++i) {
            writeBoolean(output, array[i]);
        }
    }

    public static double[] readDoubleArray(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid double[] length " + length);
        }
        try {
            final double[] data = new double[length];
            for (int i = 0; i < data.length; ++i) {
                data[i] = readDouble(input);
            }
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("double array to big to store in memory");
        }
    }

    public static void writeDoubleArray(final OutputStream output, final double[] array)
            throws IOException {
        writeDoubleArray(output, array, 0, array.length);
    }

    public static void writeDoubleArray(final OutputStream output, final double[] array,
            final int offset, final int length) throws IOException {
        writeInt32(output, length);

        final int end = offset + length;
        for (int i = offset; i < end; ++i) {
            writeDouble(output, array[i]);
        }
    }

    public static float[] readFloatArray(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid float[] length " + length);
        }
        try {
            final float[] data = new float[length];
            for (int i = 0; i < data.length; ++i) {
                data[i] = readFloat(input);
            }
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("float array to big to store in memory");
        }
    }

    public static void writeFloatArray(final OutputStream output, final float[] array)
            throws IOException {
        writeFloatArray(output, array, 0, array.length);
    }

    public static void writeFloatArray(final OutputStream output, final float[] array,
            final int offset, final int length) throws IOException {
        writeInt32(output, length);

        final int end = offset + length;
        for (int i = offset; i < end; ++i) {
            writeFloat(output, array[i]);
        }
    }

    public static short[] readInt16Array(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid short[] length " + length);
        }
        try {
            final short[] data = new short[length];
            for (int i = 0; i < data.length; ++i) {
                data[i] = readInt16(input);
            }
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("short array to big to store in memory");
        }
    }

    public static void writeInt16Array(final OutputStream output, final short[] array)
            throws IOException {
        writeInt16Array(output, array, 0, array.length);
    }

    public static void writeInt16Array(final OutputStream output, final short[] array,
            final int offset, final int length) throws IOException {
        writeInt32(output, length);

        final int end = offset + length;
        for (int i = offset; i < end; ++i) {
            writeInt16(output, array[i]);
        }
    }

    public static int[] readInt32Array(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid int[] length " + length);
        }
        try {
            final int[] data = new int[length];
            for (int i = 0; i < data.length; ++i) {
                data[i] = readInt32(input);
            }
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("int array to big to store in memory");
        }
    }

    public static void writeInt32Array(final OutputStream output, final int[] array)
            throws IOException {
        writeInt32Array(output, array, 0, array.length);
    }

    public static void writeInt32Array(final OutputStream output, final int[] array,
            final int offset, final int length) throws IOException {
        writeInt32(output, length);

        final int end = offset + length;
        for (int i = offset; i < end; ++i) {
            writeInt32(output, array[i]);
        }
    }

    public static long[] readInt64Array(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid long[] length " + length);
        }
        try {
            final long[] data = new long[length];
            for (int i = 0; i < data.length; ++i) {
                data[i] = readInt64(input);
            }
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("long array to big to store in memory");
        }
    }

    public static void writeInt64Array(final OutputStream output, final long[] array)
            throws IOException {
        writeInt64Array(output, array, 0, array.length);
    }

    public static void writeInt64Array(final OutputStream output, final long[] array,
            final int offset, final int length) throws IOException {
        writeInt32(output, length);

        final int end = offset + length;
        for (int i = offset; i < end; ++i) {
            writeInt64(output, array[i]);
        }
    }

    public static String[] readStringArray(final InputStream input) throws IOException {
        final int length = readInt32(input);
        if (length < 0) {
            throw new InvalidDataException("Invalid String[] length " + length);
        }
        try {
            final String[] data = new String[length];
            for (int i = 0; i < data.length; ++i) {
                data[i] = readBinaryString(input);
            }
            return data;
        } catch (final OutOfMemoryError mem) {
            throw new InvalidDataException("String array to big to store in memory");
        }
    }

    public static void writeStringArray(final OutputStream output, final String[] array)
            throws IOException {
        writeStringArray(output, array, 0, array.length);
    }

    public static void writeStringArray(final OutputStream output, final String[] array,
            final int offset, final int length) throws IOException {
        writeInt32(output, length);

        final int end = offset + length;
        for (int i = offset; i < end; ++i) {
            writeBinaryString(output, array[i]);
        }
    }

    /**
     * Reads the file contents of a file from an input stream and saves them to the given file.
     * <p>
     * This method reads the data from the stream in the form described by
     * {@link #writeFileContents(OutputStream, VFSFile)}.
     *
     * @param input the input stream to read the file data from.
     * @param file the file to save the file data to.
     * @throws IOException if an I/O error occurs.
     */
    public static void readFileContents(final InputStream input, final File file)
            throws IOException {
        readFileContents(input, file, 2048);
    }

    /**
     * Reads the file contents of a file from an input stream and saves them to the given file using
     * an intermediary buffer of the supplied size.
     * <p>
     * This method reads the data from the stream in the form described by
     * {@link #writeFileContents(OutputStream, VFSFile)}.
     *
     * @param input the input stream to read the file data from.
     * @param file the file to save the file data to.
     * @param bufferSize the size in bytes of the intermediary buffer used to store data read from
     *        the stream.
     * @throws IOException if an I/O error occurs.
     */
    public static void readFileContents(final InputStream input, final File file,
            final int bufferSize) throws IOException {
        assert BaseVfsCoreProject.nick(input != null);
        assert BaseVfsCoreProject.nick(file != null);
        assert BaseVfsCoreProject.nick(bufferSize > 0);

        // This is the 8-byte big-endian length written first by writeFileContents.
        final long fileLength = readInt64(input);
        if (fileLength < 0) {
            throw new IOException("File length was negative");
        }

        // FileOutputStream creates or truncates the file. It is closed in finally, so a stream
        // that ends early leaves a partly written file.
        final FileOutputStream output = new FileOutputStream(file);
        try {
            final byte[] buffer = new byte[bufferSize];

            long totalRead = 0;
            while (totalRead < fileLength) {
                // The read is capped at the bytes still owed, so data that follows the file
                // contents stays in the stream for the next reader. The int cast holds because the
                // minimum is at most bufferSize.
                final int numBytesRead = input.read(buffer, 0,
                        (int) Math.min(bufferSize, fileLength - totalRead));
                // A return of 0 is neither an error nor progress, so the loop just tries again.
                if (numBytesRead == -1) {
                    // EOF before all the bytes were read
                    throw new EOFException();
                } else if (numBytesRead > 0) {
                    assert BaseVfsCoreProject.nick(numBytesRead <= bufferSize);

                    totalRead += numBytesRead;
                    if (totalRead > fileLength) {
                        throw new IOException(
                                "Error reading file contents from stream: The file had more data in it that reported by the file length");
                    }
                    output.write(buffer, 0, numBytesRead);
                }
            }

            assert BaseVfsCoreProject.nick(totalRead == fileLength);
        } finally {
            output.close();
        }
    }

    /**
     * Writes out the contents of a file to an output stream as described by
     * {@link #readFileContents(InputStream, File)}.
     *
     * @param output the output stream to write the file data to.
     * @param file the file to write to he output stream.
     * @throws IOException if an I/O error occurs.
     */
    public static void writeFileContents(final OutputStream output, final VFSFile file)
            throws IOException {
        writeFileContents(output, file, 16 * 1024);
    }

    /**
     * Writes out the contents of a file to an output stream as described by
     * {@link #readFileContents(InputStream, File)} using an intermediary buffer of the supplied
     * size.
     *
     * @param output the output stream to write the file data to.
     * @param file the file to write to he output stream.
     * @param bufferSize the size in bytes of the intermediary buffer used to store data read from
     *        the file.
     * @throws IOException if an I/O error occurs.
     */
    public static void writeFileContents(final OutputStream output, final VFSFile file,
            final int bufferSize) throws IOException {
        assert BaseVfsCoreProject.nick(output != null);
        assert BaseVfsCoreProject.nick(file != null);
        assert BaseVfsCoreProject.nick(bufferSize > 0);

        // Write the length of the file so we know how much to read it later.
        final long fileLength = file.getLength();
        // The length is fixed before any content is copied. If the file grows meanwhile, the check
        // below throws before the extra bytes are written. If it shrinks, the read hits end of
        // stream and throws EOFException.
        writeInt64(output, fileLength);

        final InputStream input = file.createUnbufferedInputStream();
        try {
            final byte[] buffer = new byte[bufferSize];

            long totalRead = 0;
            while (totalRead < fileLength) {
                // Each read fills up to a whole buffer, not just the bytes still owed. That is how
                // a file longer than its reported length is caught by the check that follows.
                final int numBytesRead = input.read(buffer);
                if (numBytesRead == -1) {
                    // EOF before all the bytes were read
                    throw new EOFException();
                } else if (numBytesRead > 0) {
                    totalRead += numBytesRead;
                    if (totalRead > fileLength) {
                        throw new IOException(
                                "Error writing file contents to stream: The file had more data in it that reported by the file length");
                    }
                    output.write(buffer, 0, numBytesRead);
                }
            }

            // Flushing pushes the contents through a buffered output before the input is closed
            // and the caller moves on.
            output.flush();

            assert BaseVfsCoreProject.nick(totalRead == fileLength);
        } finally {
            try {
                input.close();
            } catch (final IOException e) {
                // Ignore the exception so we won't mask any that occured in
                // the try part above
            }
        }
    }

    /**
     * Swapping the four bytes converts a value read with the wrong byte order. For example, 1.0f
     * has bits 0x3F800000, which become 0x0000803F. NaNs are made canonical before the swap.
     */
    public static float reverseBytes(final float value) {
        final int i = Float.floatToIntBits(value);
        return Float.intBitsToFloat(Integer.reverseBytes(i));
    }

    /**
     * This is the same byte swap on the 8-byte pattern, with the same canonical NaN handling.
     */
    public static double reverseBytes(final double value) {
        final long l = Double.doubleToLongBits(value);
        return Double.longBitsToDouble(Long.reverseBytes(l));
    }
}
