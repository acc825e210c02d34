/*
 * Keeps the whole BinaryObjectOutput layout and changes only the string encoding: names,
 * references, map keys, string values and array elements all go through
 * BinaryIOUtilities.writeBinaryString.
 */
package com.drarovan.base.serial.binary;

import com.drarovan.base.io.BinaryIOUtilities;

import java.io.IOException;
import java.io.OutputStream;

public class BinaryObjectOutput2 extends BinaryObjectOutput
{
    public BinaryObjectOutput2(final OutputStream output)
    {
        super(output);
    }

    @Override
    protected void outputString(final String value) throws IOException
    {
        BinaryIOUtilities.writeBinaryString(mOutput, value);
    }
}
