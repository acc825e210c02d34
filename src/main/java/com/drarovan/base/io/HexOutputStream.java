package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * An output stream that takes binary data in input and writes it out in a hex format.
 */
public class HexOutputStream extends OutputStream
{
    /**
     * Creates a HexOutputStream that writes its output to the given Writer. The given Writer is also closed
     * together with this OutputStream when {@link #close()} is called.
     */
    public HexOutputStream(Writer output)
    {
        mOutput = output;
    }

    @Override
    public void write(int b) throws IOException
    {
        // Only the low 8 bits of b are used; higher bits are dropped.
        int hi = (b & 0xf0) >> 4;
        int lo = (b & 0x0f);

        mOutput.write(hexChar(hi));
        mOutput.write(hexChar(lo));
    }

    @Override
    public void close() throws IOException
    {
        super.close();
        // Closing this stream also closes the writer.
        mOutput.close();
    }

    @Override
    public void flush() throws IOException
    {
        super.flush();
        // flush() passes through to the writer, which may buffer the characters.
        mOutput.flush();
    }

    private static char hexChar(int hex)
    {
        assert BaseIoProject.nick(hex >= 0 && hex <= 0x10);
        if (hex <= 9)
        {
            return (char)('0' + hex);
        }
        else
        {
            return (char)('A' + (hex - 0x0a));
        }
    }

    private final Writer mOutput;
}
