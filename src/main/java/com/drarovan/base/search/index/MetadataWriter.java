package com.drarovan.base.search.index;

import java.io.IOException;

/**
 * An object that can save the metadata that it gathered during an indexing operation to some
 * persistent store.
 *
 */
public interface MetadataWriter
{
    /**
     * Write any metadata for the file system indexer.
     * 
     * @throws IOException if writing the metadata fails
     */
    void writeMetadata() throws IOException;
}
