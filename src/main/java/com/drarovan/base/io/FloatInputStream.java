package com.drarovan.base.io;

import java.io.IOException;

/**
 * A data input stream that can read 32-bit floating point numbers from a stream.
 */
public interface FloatInputStream
{
    public float readFloat() throws IOException;
    public void close() throws IOException;
}
