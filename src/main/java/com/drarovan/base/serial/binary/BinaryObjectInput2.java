/*
 * Replaces the base string format with BinaryIOUtilities.readBinaryString on the stream; inherited
 * readers that call readString, for names, keys and references, use it too.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.serial.SerializationException;

import java.io.IOException;
import java.io.InputStream;

public class BinaryObjectInput2 extends BinaryObjectInput
{

    public BinaryObjectInput2(final InputStream input)
    {
        super(input);
    }

    @Override
    public String readString() throws IOException, SerializationException
    {
        return BinaryIOUtilities.readBinaryString(mInput);
    }
}
