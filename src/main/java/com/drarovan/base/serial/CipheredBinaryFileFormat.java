/*
 * Layers a cipher under another binary format. Each stream is wrapped by the cipher first, and the
 * inner format then reads or writes through that wrapper.
 */
package com.drarovan.base.serial;

import com.drarovan.base.cipher.CipherFormat;
import com.drarovan.projects.BaseSerialCoreProject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CipheredBinaryFileFormat extends BinaryBasedSerializationFormat {

    public CipheredBinaryFileFormat(final BinaryBasedSerializationFormat originalFormat, final CipherFormat cipherFormat) {
        // Both collaborators must be non-null; the check runs only when assertions are enabled.
        assert BaseSerialCoreProject.nick(cipherFormat != null);
        assert BaseSerialCoreProject.nick(originalFormat != null);
        mOriginalFormat = originalFormat;
        mCipherFormat = cipherFormat;
    }

    @Override
    public ObjectInput createObjectInput(final InputStream inputStream) throws IOException {
        // Incoming bytes are deciphered before the inner format decodes them.
        return mOriginalFormat.createObjectInput(mCipherFormat.createInputStream(inputStream));
    }

    @Override
    public ObjectOutput createObjectOutput(final OutputStream outputStream) throws IOException {
        // Objects encoded by the inner format pass through the cipher before they reach
        // outputStream.
        return mOriginalFormat.createObjectOutput(mCipherFormat.createOutputStream(outputStream));
    }

    private final BinaryBasedSerializationFormat mOriginalFormat;
    private final CipherFormat mCipherFormat;

}
