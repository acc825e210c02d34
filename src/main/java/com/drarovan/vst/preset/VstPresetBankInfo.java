/*
 * Reads a preset bank's format version, device id and device version from the start of its stream
 * into an immutable VstPresetOrBankInfo. The File overload wraps the file in a VFSFile. The
 * VFSFile overload opens a stream, hands it to the InputStream overload for parsing, and closes it
 * afterwards.
 */
package com.drarovan.vst.preset;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

// -------------------------------------------------------------------------------------------------------

public class VstPresetBankInfo extends VstPresetOrBankInfo
{
    // -------------------------------------------------------------------------------------------------------

    public static VstPresetBankInfo read(File presetFile)
        throws IOException
    {
        return read(VFSFile.get(presetFile));
    }

    // -------------------------------------------------------------------------------------------------------

    public static VstPresetBankInfo read(VFSFile presetFile)
            throws IOException
    {
        final InputStream is = presetFile.createInputStream();

        try {
            return read(is);
        }
        finally {
            // Closing in finally releases the stream even when parsing throws, including the
            // IOException for a bad format version.
            is.close();
        }
    }

    // -------------------------------------------------------------------------------------------------------

    public static VstPresetBankInfo read(InputStream presetFileInputStream)
            throws IOException
    {
        // The three values start at byte offset 12, and the bytes before them are skipped without
        // being read.
        presetFileInputStream.skip(12);
        final int formatVersion = BinaryIOUtilities.readInt32(presetFileInputStream);
        // Only versions 1 and 2 are accepted; any other value throws before the device fields are
        // read, so no object is built.
        if (formatVersion != 1 && formatVersion != 2) {
            throw new IOException("Invalid format number: " + formatVersion);
        }
        // Device id and device version are read in this order, directly after the format version.
        final int deviceId = BinaryIOUtilities.readInt32(presetFileInputStream);
        final int deviceVersion = BinaryIOUtilities.readInt32(presetFileInputStream);

        return new VstPresetBankInfo(formatVersion, deviceId, deviceVersion);
    }

// -------------------------------------------------------------------------------------------------------

    public VstPresetBankInfo(int formatVersion, int deviceId, int deviceVersion)
    {
        super(formatVersion, deviceId, deviceVersion);
    }
}
