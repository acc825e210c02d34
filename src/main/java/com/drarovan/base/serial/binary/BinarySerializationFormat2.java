/*
 * Follows the same singleton pattern as BinarySerializationFormat but hands out BinaryObjectInput2
 * and BinaryObjectOutput2, whose string encoding differs. Each factory call returns a new
 * instance, typed as the base reader or writer.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.serial.BinaryBasedSerializationFormat;

import java.io.InputStream;
import java.io.OutputStream;

public class BinarySerializationFormat2 extends BinaryBasedSerializationFormat
{
    private static final BinarySerializationFormat2 INSTANCE = new BinarySerializationFormat2();

    public static final BinarySerializationFormat2 getInstance()
    {
        return INSTANCE;
    }

    private BinarySerializationFormat2()
    {
        // singleton
    }

    @Override
    public BinaryObjectInput createObjectInput(final InputStream inputStream)
    {
        return new BinaryObjectInput2(inputStream);
    }

    @Override
    public BinaryObjectOutput createObjectOutput(final OutputStream outputStream)
    {
        return new BinaryObjectOutput2(outputStream);
    }
}
