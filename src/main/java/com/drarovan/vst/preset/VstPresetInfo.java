/*
 * Reads a single preset's format version, device id, device version and zero-terminated program
 * name from the start of its stream. The File overload wraps the file in a VFSFile. The VFSFile
 * overload opens a stream, parses it with the InputStream overload and closes it in finally.
 * Unlike the bank reader, this one does not check the format version value.
 */
package com.drarovan.vst.preset;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class VstPresetInfo extends VstPresetOrBankInfo
{
    // -------------------------------------------------------------------------------------------------------

    public static VstPresetInfo read(File presetFile)
        throws IOException
    {
        return read(VFSFile.get(presetFile));
    }

    // -------------------------------------------------------------------------------------------------------

    public static VstPresetInfo read(VFSFile presetFile)
        throws IOException
    {
        final InputStream is = presetFile.createInputStream();
        try {
            return read(is);
        }
        finally {
            is.close();
        }
    }

    // -------------------------------------------------------------------------------------------------------

    public static VstPresetInfo read(InputStream is)
        throws IOException, EOFException
    {
        // The fields start at byte offset 12, and the bytes before them are skipped without being
        // read.
        is.skip(12);

        final int formatVersion = BinaryIOUtilities.readInt32(is);
        final int deviceId = BinaryIOUtilities.readInt32(is);
        final int deviceVersion = BinaryIOUtilities.readInt32(is);

        final StringBuilder programNameSb = new StringBuilder();
        // Reads bytes until a zero byte ends the name. A zero as the very first byte gives an
        // empty name, and the terminator is consumed but not appended.
        for (int nextByte = is.read(); nextByte != 0; nextByte = is.read()) {
            // If the stream ends before the terminator, the read fails instead of returning a
            // partial name.
            if (nextByte == -1) {
                throw new EOFException();
            }
            // Each byte becomes the char with the same code from 0 to 255, so the name is read one
            // byte per character rather than decoded as UTF-8.
            programNameSb.append((char)nextByte);
        }
        final String programName = programNameSb.toString();

        return new VstPresetInfo(formatVersion, deviceId, deviceVersion, programName);
    }

    // -------------------------------------------------------------------------------------------------------

    private final String mProgramName;

    // -------------------------------------------------------------------------------------------------------

    public VstPresetInfo(int formatVersion, int deviceId, int deviceVersion, String programName)
    {
        // The three shared values go to the base class, and only the program name is stored here.
        super(formatVersion, deviceId, deviceVersion);
        mProgramName = programName;
    }

    // -------------------------------------------------------------------------------------------------------

    public String getProgramName()
    {
        return mProgramName;
    }

    // -------------------------------------------------------------------------------------------------------

}
