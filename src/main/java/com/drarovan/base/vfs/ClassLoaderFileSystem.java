/*
 * Serves class loader resources as a read-only file system, passing each path unchanged to the
 * class loader's resource lookup. A path exists and is a file exactly when the loader finds a
 * resource for it. Nothing is ever a directory, listing always fails, and modification times are
 * never available. Lengths are found by opening the resource, and each read opens a new resource
 * stream and skips to the requested offset.
 */
package com.drarovan.base.vfs;

import com.drarovan.base.io.FileUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Set;

/**
 * {@link FileSystem} implementation that reads resources from a {@link ClassLoader}
 *
 */
public class ClassLoaderFileSystem extends AbstractReadOnlyFileSystem {

    private final ClassLoader mClassLoader;

    public ClassLoaderFileSystem(final ClassLoader classLoader) {
        mClassLoader = classLoader;
    }

    @Override
    public String getHumanFriendlyName() {
        return "class path";
    }

    @Override
    public boolean canRead(final FilePath filePath) {
        return true;
    }

    @Override
    public void listChildren(final FilePath filePath, final Collection<String> childNames) throws IOException {
        throw new IOException("Cannot list directory contents");
    }

    @Override
    public boolean canListDirectoryContents() {
        return false;
    }

    @Override
    protected boolean existsImpl(final FilePath filePath) {
        // A null URL from the class loader means no resource has that path.
        final URL resource = mClassLoader.getResource(filePath.getPath());
        return resource != null;
    }

    @Override
    protected boolean isFileImpl(final FilePath filePath) {
        // Every resource found counts as a file, since this file system has no directories.
        final URL resource = mClassLoader.getResource(filePath.getPath());
        return resource != null;
    }

    @Override
    protected boolean isDirectoryImpl(final FilePath filePath) {
        return false;
    }

    @Override
    protected long getFileLengthImpl(final FilePath filePath) throws IOException {
        // The length is not stored, so a fresh stream from offset 0 is handed to
        // getInputStreamLength to measure it.
        return getInputStreamLength(createInputStream(filePath, 0));
    }

    @Override
    public long getLastModifiedTime(final FilePath filePath) throws IOException {
        throw new IOException("Cannot determine modified time for path " + filePath);
    }

    @Override
    protected void readFileInfoImpl(final FilePath filePath, final Set<FileInfoField> fileInfoFieldsRequested, final FileInfo fileInfoToPopulate) throws IOException {
        // A request for the modification time fails at once, before the existence check, since it
        // can never be answered.
        if (fileInfoFieldsRequested.contains(FileInfoField.LAST_MODIFIED_TIME)) {
            throw new IOException("Cannot determine modified time for path " + filePath);
        }

        if (mClassLoader.getResource(filePath.getPath()) == null) {
            throw new IOException(filePath + " does not exist");
        }
        // Write access and directory status need no lookup and are set whatever was requested. The
        // file flag costs another lookup and the length a full read, so those are filled only when
        // asked for.
        fileInfoToPopulate.setCanWrite(false);

        if (fileInfoFieldsRequested.contains(FileInfoField.IS_FILE)) {
            final boolean isFile = isFile(filePath);
            fileInfoToPopulate.setIsFile(isFile);
            fileInfoToPopulate.setCanRead(isFile);
        }

        fileInfoToPopulate.setIsDirectory(false);

        if (fileInfoFieldsRequested.contains(FileInfoField.LENGTH)) {
            fileInfoToPopulate.setLength(getFileLength(filePath));
        }
    }

    private InputStream createInputStream(final FilePath filePath, final long startPos) throws IOException {
        final InputStream stream = mClassLoader.getResourceAsStream(filePath.getPath());
        // getResourceAsStream gives null when nothing is found, and that null is turned into an
        // IOException.
        if (stream == null) {
            throw new IOException("No resource found with path " + filePath);
        } else {
            // Offsets are served by skipping bytes from the start of the resource; offset 100
            // discards the first 100 bytes, and zero skips nothing.
            if (startPos > 0) {
                FileUtilities.skipBytes(stream, startPos);
            }
            return stream;
        }
    }

    @Override
    protected FileContents openForReadingImpl(final FilePath filePath, final ReadOpenOptions readOpenOptions, final byte[] contentFingerprint) throws IOException {
        final long startPos = readOpenOptions.getOffset();
        final InputStream stream = createInputStream(filePath, startPos);

        // Reaching here means the stream opened, so the path is a readable file and the info needs
        // no further lookup.
        final FileInfo fileInfo = new FileInfo();
        fileInfo.setCanRead(true);
        fileInfo.setIsFile(true);
        fileInfo.setIsDirectory(false);

        return new FileContents(stream, fileInfo);
    }

    @Override
    public String getHumanFriendlyLocation(final FilePath filePath) {
        return filePath.getPath() + " on class path";
    }

}
