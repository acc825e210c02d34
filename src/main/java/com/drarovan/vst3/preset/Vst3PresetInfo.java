/*
 * Reads a preset's format version and 32-character device id from the start of its stream. The
 * File overload wraps the file in a VFSFile. The VFSFile overload opens a stream, passes it to the
 * InputStream overload and closes it in finally. Unlike the VST2 readers, the device id here is
 * kept as text instead of as an int.
 */
package com.drarovan.vst3.preset;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class Vst3PresetInfo
{
    // -------------------------------------------------------------------------------------------------------

    public static Vst3PresetInfo read(File presetFile)
        throws IOException
    {
        return read(VFSFile.get(presetFile));
    }

    // -------------------------------------------------------------------------------------------------------

    public static Vst3PresetInfo read(VFSFile presetFile)
        throws IOException
    {
        final InputStream is = presetFile.createInputStream();
        try {
            return read(is);
        }
        finally {
            // The stream is closed in finally, so it is released even if reading throws.
            is.close();
        }
    }

    // -------------------------------------------------------------------------------------------------------

    public static Vst3PresetInfo read(InputStream is)
            throws IOException, EOFException
    {
        // The format version starts at byte offset 4, and the bytes before it are skipped without
        // being read.
        is.skip(4);

        final int formatVersion = BinaryIOUtilities.readInt32(is);
        // The id starts directly after the format version, at offset 8.
        final String deviceId = readDeviceId(is);
        return new Vst3PresetInfo(formatVersion, deviceId);
    }

    // -------------------------------------------------------------------------------------------------------

    protected static String readDeviceId(InputStream is)
            throws IOException
    {
        // The 32 bytes match the length of the 32-character hex ids built by VstDeviceUtilities.
        final byte[] deviceIdArray = new byte[32];
        BinaryIOUtilities.readReqBytes(is, deviceIdArray);
        final StringBuilder result = new StringBuilder();
        // Each byte is widened to int and cast to char, so bytes 0 to 127 map to the same ASCII
        // character; for example, byte 0x41 becomes 'A'.
        for (int value: deviceIdArray) {
            result.append((char)value);
        }
        return result.toString();
    }

// -------------------------------------------------------------------------------------------------------

    private final int mFormatVersion;
    /**
     * The device id text, exactly 32 characters long when built by readDeviceId.
     */
    private final String mDeviceId;

// -------------------------------------------------------------------------------------------------------

    public Vst3PresetInfo(int formatVersion, String deviceId)
    {
        mFormatVersion = formatVersion;
        mDeviceId = deviceId;
    }

// -------------------------------------------------------------------------------------------------------

    public int getFormatVersion() {
        return mFormatVersion;
    }

// -------------------------------------------------------------------------------------------------------

    public String getDeviceId() {
        return mDeviceId;
    }

// -------------------------------------------------------------------------------------------------------

}
