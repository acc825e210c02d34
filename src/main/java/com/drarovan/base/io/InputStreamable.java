/*
 * Factory for fresh input streams, so the same content can be read several times; callers own and
 * close each stream returned.
 */
package com.drarovan.base.io;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An object that can create an InputStream to read something.
 */
public interface InputStreamable
{
    public static InputStreamable createForFile(final File file)
    {
        return new InputStreamable()
        {
            @Override
            public InputStream createInputStream() throws IOException
            {
                // The file is opened only here, on each call, so a missing file fails at this
                // point rather than when the factory is made.
                return new BufferedInputStream(new FileInputStream(file));
            }
        };
    }

    public static InputStreamable createForByteArray(final byte [] data)
    {
        return new InputStreamable()
        {
            @Override
            public InputStream createInputStream()
            {
                // Each call starts again at the array's first byte.
                return new ByteArrayInputStream(data);
            }
        };
    }

    public InputStream createInputStream() throws IOException;
}
