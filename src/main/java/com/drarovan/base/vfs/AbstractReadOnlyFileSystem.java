/*
 * Base for file systems that reject every change: each write, create, delete, copy, move and
 * rename hook throws an IOException with the message "Read-only file system", and the capability
 * queries report no write access. Subclasses supply only the read side. Asking setIsWritable to
 * make a path read-only is accepted and does nothing.
 */
package com.drarovan.base.vfs;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Abstract base class for {@link FileSystem}s that never allow writing.
 *
 */
public abstract class AbstractReadOnlyFileSystem extends AbstractFileSystem {
    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public VFSFile getWritableFile(final FilePath path) {
        // No path can be written, so callers get null instead of a file handle.
        return null;
    }

    @Override
    public boolean canWrite(final FilePath path) {
        return false;
    }

    @Override
    protected void createEmptyFileImpl(final FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    protected void deleteFileImpl(final FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    protected void deleteDirectoryImpl(final FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    protected void createDirectoryImpl(final FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    protected void copyFileToImpl(final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        throwReadOnly();
    }

    @Override
    protected void moveFileToImpl(final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        throwReadOnly();
    }

    @Override
    public void rename(final FilePath filePath, final String name) throws IOException {
        throwReadOnly();
    }

    @Override
    public void copyDirectoryContentsTo(final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        throwReadOnly();
    }

    @Override
    protected OutputStream openForWritingImpl(final FilePath path, final WriteOpenOptions options) throws IOException {
        throwReadOnly();
        // throwReadOnly always throws, but Java still needs this method to end in a return or
        // throw after a call to a void method; this line is never reached.
        throw new IllegalStateException();
    }

    /**
     * Every rejected write calls this, so all of them fail with the same IOException message.
     */
    private void throwReadOnly() throws IOException {
        throw new IOException("Read-only file system");
    }

    @Override
    public void setIsWritable(final FilePath filePath, final boolean isWritable,
                              final boolean allUsers) throws IOException {
        // Clearing the writable flag matches what this file system already is, so only a request
        // to make the path writable fails.
        if (isWritable) {
            throwReadOnly();
        }
    }
}
