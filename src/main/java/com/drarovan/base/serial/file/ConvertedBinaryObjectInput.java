/*
 * A binary object input that reads from a stream opened on a data store and disposes of that store
 * once the input is closed.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.io.data_store.StreamableDataStore;
import com.drarovan.base.serial.binary.BinaryObjectInput2;

import java.io.IOException;

class ConvertedBinaryObjectInput extends BinaryObjectInput2 {
    ConvertedBinaryObjectInput(final StreamableDataStore dataStore) throws IOException {
        super(dataStore.createInputStream());
        mDataStore = dataStore;
    }

    @Override
    public void close() throws IOException {
        // The stream is closed before the store it reads from is disposed. If super.close()
        // throws, dispose is not reached.
        super.close();
        mDataStore.dispose();
    }

    private final StreamableDataStore mDataStore;
}
