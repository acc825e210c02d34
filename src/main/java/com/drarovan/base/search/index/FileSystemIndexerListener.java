package com.drarovan.base.search.index;

import com.drarovan.base.vfs.VFSFile;

/**
 * A simple listener that is used to keep track of the progress of
 * indexing.
 *
 */
public interface FileSystemIndexerListener
{
    /**
     * This method is called when a file is indexed.
     *
     * @param file the file that is going to be indexed. This can be a directory
     *   or a regular file. It can be a container file, too.
     */
    void indexingFile(VFSFile file);
}
