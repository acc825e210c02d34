/*
 * Base class for WAV sources. Its factories build either a plain file source or a zip-entry
 * source, from a single URL-style path or from separate container and entry paths. Subclasses
 * supply a content stream, from which the MD5 checksum is computed.
 */
package com.drarovan.wavfilesource;

import com.drarovan.base.io.ChecksumUtilities;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class WavFileSource
extends AudioFileSource
{
    public static WavFileSource createFromPath(String path)
    {
        // The character class matches a literal '?'. Trailing empty parts are dropped, so
        // "kit.zip?" gives one part and "?" gives none.
        String[] parts = path.split("[?]");
        // Reached only for paths made of separators alone, such as "?", which yield null.
        if (parts.length == 0) {
            return null;
        } else if (parts.length == 1) {
            return new FileWavFileSource (new File(parts[0]));
        } else if (parts.length == 2) {
            return new MultiSampleWavFileSource (new File(parts[0]), parts[1]);
        } else {
            // Three or more parts, such as "a?b?c", cannot be mapped to a source.
            throw new IllegalArgumentException ();
        }
    }

    // -------------------------------------------------------------------------------------------------------

    public abstract InputStream getInputStrream() throws IOException;

    // -------------------------------------------------------------------------------------------------------

    public static WavFileSource createFromPaths(String localPath, String subPath)
    {
        // An empty subPath means the file is used directly, with no container.
        if (subPath.isEmpty()) {
            return new FileWavFileSource(new File(localPath));
        }
        else {
            return new MultiSampleWavFileSource(new File(localPath), subPath);
        }
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public byte[] getFileChecksum() throws IOException
    {
        // Opens a new content stream on each call, so the checksum reflects the current file
        // content.
        return ChecksumUtilities.getMD5Checksum(getInputStrream());
    }

    // -------------------------------------------------------------------------------------------------------
}
