/*
 * Base FileSystem whose public entry points deal with the root path and the read-only state
 * themselves, then hand the rest to protected *Impl hooks. By default, exists, isFile,
 * isDirectory, the length and the last-modified time all go through readFileInfo. A subclass
 * therefore only has to implement readFileInfoImpl to answer them, and the root is answered
 * without calling it. Writers check isReadOnly before they reach their hooks. Copying and moving
 * are built from openForReading, openForWriting and deleteFile on the given source FileSystem. No
 * java.io.File backs any path by default, so the NIO path and URI methods return null unless
 * getFileForPath is overridden.
 */
package com.drarovan.base.vfs;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public abstract class AbstractFileSystem implements FileSystem {
    /**
     * getNioPathForPath and getURIForPath both derive from this method, so overriding it turns
     * both of them on.
     */
    @Override
    public File getFileForPath (final FilePath path) {
        return null;
    }

    @Override
    public FilePath getFilePathForFile (final File file) {
        return null;
    }

    /**
     * A File that the default NIO provider cannot express as a Path throws InvalidPathException;
     * the exception is logged and null is returned instead of it being passed on.
     */
    @Override
    public Path getNioPathForPath (final FilePath path) {
        final File file = getFileForPath(path);
        if (file != null) {
            try {
                return file.toPath();
            } catch (InvalidPathException e) {
                BaseVfsCoreProject.LOG.error(e);
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public URI getURIForPath (final FilePath path) {
        File file = getFileForPath(path);
        if (file != null) {
            return file.toURI();
        }
        return null;
    }

    /**
     * Defaults to the same URI as getURIForPath, which is null when no File backs the path.
     */
    @Override
    public URI getCanonicalURIForPath (final FilePath path) {
        return getURIForPath(path);
    }

    @Override
    public boolean couldFileBeRemote (final FilePath path) {
        return false;
    }

    @Override
    public boolean makesSenseToCacheSomeFilesBelowLocally (final FilePath path) {
        return false;
    }

    @Override
    public boolean makesSenseToCacheLocally (final FilePath path) {
        return false;
    }

    @Override
    public String toString () {
        return getHumanFriendlyName();
    }

    /**
     * Joins the path text and the file system name, as in "<path> on <name>".
     */
    @Override
    public String getHumanFriendlyLocation (final FilePath filePath) {
        return filePath.getPath() + " on " + getHumanFriendlyName();
    }

    @Override
    public VFSFile getRoot () {
        return mRoot;
    }

    /**
     * A file system that already reports read-only is returned as is, so calling this on it adds
     * no extra wrapper.
     */
    @Override
    public FileSystem createReadOnly () {
        if (isReadOnly()) {
            return this;
        } else {
            return new ReadOnlyFileSystem((this));
        }
    }

    @Override
    public FileSystem createSubFileSystem (final FilePath belowPath) {
        return SubFileSystem.create(this, belowPath);
    }

    /**
     * The root always exists and is answered here, so existsImpl is only called for non-root
     * paths.
     */
    @Override
    public final boolean exists (final FilePath path) {
        assert BaseVfsCoreProject.nick(path != null);
        if (path.isRoot()) {
            return true;
        }
        return existsImpl(path);
    }

    /**
     * Requests only the two type fields; any IOException from the lookup counts as not existing
     * instead of being thrown.
     */
    protected boolean existsImpl (final FilePath path) {
        try {
            FileInfo fileInfo = getFileInfo(path, EnumSet.of(FileInfoField.IS_FILE, FileInfoField.IS_DIRECTORY));
            return fileInfo.isFile() || fileInfo.isDirectory();
        }
        catch (IOException e) {
            return false;
        }
    }

    /**
     * The root is a directory and never a file. Other paths go to isFileImpl, which, like
     * isDirectoryImpl, turns an IOException into false.
     */
    @Override
    public final boolean isFile (final FilePath path) {
        assert BaseVfsCoreProject.nick(path != null);
        if (path.isRoot()) {
            return false;
        }
        return isFileImpl(path);
    }

    protected boolean isFileImpl (final FilePath path) {
        try {
            return getFileInfo(path, EnumSet.of(FileInfoField.IS_FILE)).isFile();
        }
        catch (IOException e) {
            return false;
        }
    }

    @Override
    public final boolean isDirectory (final FilePath path) {
        assert BaseVfsCoreProject.nick(path != null);
        if (path.isRoot()) {
            return true;
        }
        return isDirectoryImpl(path);
    }

    protected boolean isDirectoryImpl (final FilePath path) {
        try {
            return getFileInfo(path, EnumSet.of(FileInfoField.IS_DIRECTORY)).isDirectory();
        }
        catch (IOException e) {
            return false;
        }
    }

    @Override
    public final FileInfo getFileInfo (final FilePath path, final Set<FileInfoField> requiredFields) throws IOException {
        final FileInfo fileInfo = new FileInfo();
        readFileInfo(path, requiredFields, fileInfo);
        return fileInfo;
    }

    /**
     * The root gets a made-up record without reaching readFileInfoImpl: a readable directory,
     * writable unless the file system is read-only. It sets neither a length nor a modification
     * time. Both branches then run checkHasFields against the requested fields.
     */
    @Override
    public final void readFileInfo (final FilePath path, final Set<FileInfoField> requiredFields, final FileInfo fileInfo) throws IOException {
        if (path.isRoot()) {
            fileInfo.setIsDirectory(true);
            fileInfo.setIsFile(false);
            fileInfo.setCanRead(true);
            fileInfo.setCanWrite(! isReadOnly());
            fileInfo.checkHasFields(requiredFields);
            return;
        }
        readFileInfoImpl(path, requiredFields, fileInfo);
        fileInfo.checkHasFields(requiredFields);
    }

    /**
     * Only called for non-root paths; it fills fileInfo before readFileInfo checks it against the
     * same requiredFields.
     */
    protected abstract void readFileInfoImpl (final FilePath path, final Set<FileInfoField> requiredFields, final FileInfo fileInfo) throws IOException;

    @Override
    public final long getFileLength (final FilePath path) throws IOException {
        assert BaseVfsCoreProject.nick(path != null);
        return getFileLengthImpl(path);
    }

    /**
     * getFileLength sends the root here too, and readFileInfo's root branch sets no length for it.
     */
    protected long getFileLengthImpl (final FilePath path) throws IOException {
        return getFileInfo(path, EnumSet.of(FileInfoField.LENGTH)).getLength();
    }

    @Override
    public long getLastModifiedTime (final FilePath path) throws IOException {
        return getFileInfo(path, EnumSet.of(FileInfoField.LAST_MODIFIED_TIME)).getLastModifiedTime();
    }

    /**
     * Counts bytes by reading the stream to its end in chunks of up to 1024. read may return fewer
     * bytes, and only -1 stops the loop, so a 2500-byte stream totals 2500 whatever the chunk
     * sizes. The stream is closed even when read throws, any error from close is dropped, and the
     * stream is used up afterwards.
     */
    public static long getInputStreamLength (final InputStream input) throws IOException {
        try {
            final byte[] buffer = new byte[1024];
            long length = 0;
            while (true) {
                final int bytesRead = input.read(buffer);
                if (bytesRead == -1) {
                    break;
                }
                length += bytesRead;
            }
            return length;
        }
        finally {
            try {
                input.close();
            }
            catch (IOException e) {
            }
        }
    }

    /**
     * Here the read-only check runs before the root check, so a read-only file system reports that
     * even for the root; deleteFile and the other writers test the root first.
     */
    @Override
    public final void createEmptyFile (final FilePath path) throws IOException {
        checkNotReadOnly();
        if (path.isRoot()) {
            throw new IOException("Cannot create empty file for root of file system");
        }
        createEmptyFileImpl(path);
    }

    protected abstract void createEmptyFileImpl (final FilePath path) throws IOException;

    private void checkNotReadOnly () throws IOException {
        if (isReadOnly()) {
            throw new IOException("Read-only file system");
        }
    }

    /**
     * isFile and isDirectory turn lookup errors into false, so an unreadable path also ends in the
     * "does not exist" error. For the root, isFile is false and isDirectory is true, so it reaches
     * deleteDirectory and fails there.
     */
    @Override
    public void deletePath (final FilePath path) throws IOException {
        checkNotReadOnly();
        if (isFile(path)) {
            deleteFile(path);
        } else if (isDirectory(path)) {
            deleteDirectory(path);
        } else {
            throw new IOException(path + " does not exist");
        }
    }

    @Override
    public final void deleteFile (final FilePath path) throws IOException {
        if (path.isRoot()) {
            throw new IOException("Cannot delete the root of the file system");
        }
        checkNotReadOnly();
        deleteFileImpl(path);
    }

    protected abstract void deleteFileImpl (final FilePath path) throws IOException;

    @Override
    public final void deleteDirectory (final FilePath path) throws IOException {
        if (path.isRoot()) {
            throw new IOException("Cannot delete the root of the file system");
        }
        checkNotReadOnly();
        deleteDirectoryImpl(path);
    }

    protected abstract void deleteDirectoryImpl (final FilePath path) throws IOException;

    /**
     * Creating the root does nothing and raises no error, even on a read-only file system, because
     * it returns before checkNotReadOnly. copyFileTo and moveFileTo call this on each
     * destination's parent before writing.
     */
    @Override
    public final void createDirectory (final FilePath path) throws IOException {
        if (path.isRoot()) {
            return;
        }
        checkNotReadOnly();
        createDirectoryImpl(path);
    }

    protected abstract void createDirectoryImpl (final FilePath path) throws IOException;

    @Override
    public final OutputStream openForWriting (final FilePath path, final WriteOpenOptions options) throws IOException {
        if (path.isRoot()) {
            throw new IOException("Cannot write to root directory of file system");
        }
        checkNotReadOnly();
        return openForWritingImpl(path, options);
    }

    protected abstract OutputStream openForWritingImpl (final FilePath path, final WriteOpenOptions options) throws IOException;

    /**
     * There is no read-only check, so reading stays allowed on a read-only file system.
     */
    @Override
    public final FileContents openForReading (final FilePath path, final ReadOpenOptions options, final byte[] fingerprintData) throws IOException {
        if (path.isRoot()) {
            throw new IOException("Cannot read contents for root directory of file system");
        }
        return openForReadingImpl(path, options, fingerprintData);
    }

    protected abstract FileContents openForReadingImpl (final FilePath path, final ReadOpenOptions options, final byte[] fingerprintData) throws IOException;

    /**
     * Reads the whole file with default read options and no fingerprint data.
     */
    @Override
    public byte[] getContents (final FilePath filePath) throws IOException {
        return FileUtilities.readContents(openForReading(filePath, new ReadOpenOptions(), null).getInputStream());
    }

    @Override
    public void visitFileHierarchy (final FilePath from, final Set<FileSystemVisitorFlag> flags, final Set<FileInfoField> requiredFileInfoFields, final FileSystemVisitor visitor) throws IOException {
        FileSystemUtilities.visitDirectoryContents(this, from, FilePath.ROOT, flags, requiredFileInfoFields, visitor, new FileInfo());
    }

    @Override
    public List<String> getChildNames (final FilePath path) throws IOException {
        final List<String> children = new ArrayList<>();
        listChildren(path, children);
        return children;
    }

    /**
     * Copies what is inside sourcePath into destPath, not sourcePath itself.
     */
    @Override
    public void copyDirectoryContentsTo (final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        copyDirectoryContentsRecursively(sourceFileSystem, sourcePath, destPath);
    }

    /**
     * Works depth first: each source subdirectory is created here before its contents are copied,
     * and anything that is not a directory is copied as a file. Example: source /a holding x and
     * sub/y, copied to /b, yields /b/x, the directory /b/sub and /b/sub/y. An empty source creates
     * nothing, since only copyFileTo creates parents.
     */
    private void copyDirectoryContentsRecursively (final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        final List<String> children = sourceFileSystem.getChildNames(sourcePath);
        for (final String childName : children) {
            final FilePath sourceChildPath = sourcePath.descend(childName);
            final FilePath destChildPath = destPath.descend(childName);
            if (sourceFileSystem.isDirectory(sourceChildPath)) {
                createDirectory(destChildPath);
                copyDirectoryContentsRecursively(sourceFileSystem, sourceChildPath, destChildPath);
            } else {
                copyFileTo(sourceFileSystem, sourceChildPath, destChildPath);
            }
        }
    }

    /**
     * Creates the destination's parent first, so a copy into a directory that does not yet exist
     * works.
     */
    @Override
    public void copyFileTo (final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        checkNotReadOnly();
        if (destPath.isRoot()) {
            throw new IOException("Cannot copy a file to the root folder");
        }
        createDirectory(destPath.getParent());
        copyFileToImpl(sourceFileSystem, sourcePath, destPath);
    }

    protected void copyFileToImpl (final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        copyFileContents(sourceFileSystem, sourcePath, destPath);
    }

    @Override
    public void moveFileTo (final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        checkNotReadOnly();
        if (destPath.isRoot()) {
            throw new IOException("Cannot move a file to the root folder");
        }
        createDirectory(destPath.getParent());
        moveFileToImpl(sourceFileSystem, sourcePath, destPath);
    }

    /**
     * The source is deleted only after the copy returns normally; if copying throws, the source
     * stays in place.
     */
    protected void moveFileToImpl (final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        copyFileToImpl(sourceFileSystem, sourcePath, destPath);
        sourceFileSystem.deleteFile(sourcePath);
    }

    /**
     * Both ends are opened without buffering, and bytes move through one 2048-byte buffer. The
     * output is closed in the inner finally. The input is closed in the outer finally, even when
     * openForWriting throws. An error while closing the input is only logged, while an error
     * closing the output is passed on to the caller.
     */
    protected void copyFileContents (final FileSystem sourceFileSystem, final FilePath sourcePath, final FilePath destPath) throws IOException {
        final ReadOpenOptions sourceReadOptions = new ReadOpenOptions();
        sourceReadOptions.setShouldBuffer(false);
        final FileContents sourceFileContents = sourceFileSystem.openForReading(sourcePath, sourceReadOptions, null);
        final InputStream sourceInput = sourceFileContents.getInputStream();
        final byte[] buffer = new byte[2048];
        try {
            final WriteOpenOptions writeOptions = new WriteOpenOptions();
            writeOptions.setShouldBuffer(false);
            final OutputStream output  = openForWriting(destPath, writeOptions);
            try {
                while (true) {
                    final int bytesRead = sourceInput.read(buffer);
                    if (bytesRead == -1) {
                        break;
                    }
                    output.write(buffer, 0, bytesRead);
                }
            } finally {
                output.close();
            }
        } finally {
            try {
                sourceInput.close();
            } catch (final Exception e) {
                BaseVfsCoreProject.LOG.error(e);
            }
        }
    }

    /**
     * Treats a name starting with a dot as hidden, e.g. ".config".
     */
    @Override
    public boolean isHidden (final FilePath filePath) {
        return filePath.getName().startsWith(".");
    }

    /**
     * Nothing is held open by default, so close does nothing.
     */
    @Override
    public boolean mustBeClosed () {
        return false;
    }

    @Override
    public void close() throws IOException {
    }

    /**
     * Nothing is recorded by default, and false is returned.
     */
    @Override
    public boolean register (final FilePath filePath, final Object object) {
        return false;
    }

    /**
     * One VFSFile per instance, created with this file system during construction and handed out
     * by getRoot.
     */
    private final VFSFile mRoot = new VFSFile(this);
}
