package com.drarovan.base.vfs.local;

import com.drarovan.base.io.URIUtilities;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.URIResolver;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.net.URI;

/**
 * URI resolver for a simple local file system.
 */
public class LocalFileSystemURIResolver implements URIResolver {
    
    /**
     * Constructs a resolver using the given local file system.
     * @param fileSystem A non-null file system
     */
    public LocalFileSystemURIResolver(final FileSystem fileSystem) {
        mFileSystem = fileSystem;
    }
    
    @Override
    public VFSFile resolveURI(final URI uri) {
        // Returns null when the URI maps to no local file or the file system gives no path for
        // that file.
        final File file = URIUtilities.getFileFromURI(uri);
        if (file != null) {
            final FilePath filePath = mFileSystem.getFilePathForFile(file);
            if (filePath != null) {
                return new VFSFile(mFileSystem, filePath);
            }
        }
        return null;
    }
    
    private final FileSystem mFileSystem;

}
