/*
 * Reads the device id from a CLAP preset file. The File and VFSFile overloads open a stream and
 * hand it to the stream reader, which skips a four-byte header and reads one binary string.
 */
package com.drarovan.clap;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Information block from a CLAP preset file
 */
public class ClapPresetInfo
{
    public static ClapPresetInfo read (final File file) throws IOException
    {
        return read(VFSFile.get(file));
    }

    public static ClapPresetInfo read (final VFSFile file) throws IOException
    {
        final InputStream inputStream = file.createInputStream();

        // The finally block closes the stream whether parsing returns or throws.
        try {
            return read(inputStream);
        } finally {
            inputStream.close();
        }
    }

    public static ClapPresetInfo read (InputStream inputStream) throws IOException, EOFException
    {
        // The stream must be at the start of the preset, because the device id is read right after
        // these four bytes.
        inputStream.skip(4);

        final String deviceId = BinaryIOUtilities.readBinaryString(inputStream);
        return new ClapPresetInfo(deviceId);
    }

    private String mDeviceId;

    public ClapPresetInfo (final String deviceId)
    {
        mDeviceId = deviceId;
    }

    public String getDeviceId ()
    {
        return mDeviceId;
    }
}
