/*
 * Keeps stored data in a single Java byte array on the heap. Data arrives either through the
 * stream from createOutputStream, which fills the array only when it is closed, or ready-made
 * through the array constructor. It leaves through createInputStream or serialize.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.projects.BaseIoProject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ByteArrayStreamableDataStore implements StreamableDataStore
{
    /**
     * Leaves the array null, so the stored length reads 0 until a stream from createOutputStream
     * is closed.
     */
    ByteArrayStreamableDataStore ()
    {
    }

    ByteArrayStreamableDataStore (byte[] byteArray)
    {
        assert BaseIoProject.nick (byteArray != null);
        mByteArray = byteArray;
    }

    @Override
    public OutputStream createOutputStream ()
    {
        assert BaseIoProject.nick (mByteArray == null);

        final ByteArrayOutputStream outputStream = new ByteArrayOutputStream ()
        {
            @Override
            public void close () throws IOException
            {
                super.close ();
                // Copies the buffered bytes into the store on close; before close nothing written
                // is visible to readers or to serialize.
                mByteArray = toByteArray ();
            }
        };

        return outputStream;
    }

    @Override
    public long getStoredDataLength ()
    {
        return mByteArray != null ? mByteArray.length : 0;
    }

    @Override
    public InputStream createInputStream ()
    {
        return new ByteArrayInputStream (mByteArray);
    }

    @Override
    public void serialize (final OutputStream outputStream, final byte[] buffer) throws IOException
    {
        BinaryIOUtilities.writeByteArray (outputStream, mByteArray);
    }

    @Override
    public void dispose ()
    {
    }

    private byte[] mByteArray;
}
