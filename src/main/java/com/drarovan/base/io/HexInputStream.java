package com.drarovan.base.io;

import com.drarovan.projects.BaseIoProject;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * An input stream that reads an ASCII Hex formatted stream of binary data and outputs the binary bytes.
 */
public class HexInputStream extends InputStream
{
    /**
     * Creates a HexInputStream that reads the input text from the given Reader. The reader is closed together
     * with this InputStream when {@link #close()} is called.
     */
    public HexInputStream(Reader input)
    {
        assert BaseIoProject.nick(input != null);
        mInput = input;
    }

    /**
     * Reads two characters of ASCII Hex input and decodes them to a byte of binary data.
     */
    @Override
    public int read() throws IOException
    {
        int ch = mInput.read();
        if (ch == -1)
        {
            //We're done.
            return -1;
        }
        mBuffer.setLength(0);
        mBuffer.append((char)ch);

        ch = mInput.read();
        // An odd number of input characters ends in EOFException, not a partial byte.
        if (ch == -1) throw new EOFException();
        mBuffer.append((char)ch);
        try
        {
            //The two buffered characters are the hex digits of one byte.
            return Integer.parseInt(mBuffer.toString(), 16);
        }
        catch (NumberFormatException e)
        {
            // Non-hex characters surface as an IOException wrapping the parse error.
            throw new IOException(e);
        }
    }

    @Override
    public void close() throws IOException
    {
        // Closing this stream also closes the reader.
        super.close();
        mInput.close();
    }

    private final Reader mInput;

    private final StringBuilder mBuffer = new StringBuilder(2);
}
