/*
 * An eagerly created singleton that pairs BinaryObjectInput with BinaryObjectOutput. Each create
 * call wraps the given stream in a new reader or writer, so separate streams never share scope
 * state.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.BinaryBasedSerializationFormat;

import java.io.InputStream;
import java.io.OutputStream;

public class BinarySerializationFormat extends BinaryBasedSerializationFormat
{
    private static final BinarySerializationFormat INSTANCE = new BinarySerializationFormat();

    public static final BinarySerializationFormat getInstance()
    {
        return INSTANCE;
    }

    private BinarySerializationFormat()
    {
        // singleton
    }

    @Override
    public BinaryObjectInput createObjectInput(final InputStream inputStream)
    {
        return new BinaryObjectInput(inputStream);
    }

    @Override
    public BinaryObjectOutput createObjectOutput(final OutputStream outputStream)
    {
        return new BinaryObjectOutput(outputStream);
    }
}
