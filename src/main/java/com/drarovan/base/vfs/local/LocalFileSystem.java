package com.drarovan.base.vfs.local;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.AbstractFileSystem;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.FileSystemVisitor;
import com.drarovan.base.vfs.FileSystemVisitorFlag;
import com.drarovan.base.vfs.ReadOpenOptions;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.WriteOpenOptions;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.AccessDeniedException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An abstract class for file systems based on the Java IO API's implementation of the local
 * file system.
 */

public abstract class LocalFileSystem extends AbstractFileSystem {
    
    /**
     * Must stay declared above DEFAULT: statics initialize in textual order, and a size still at 0
     * would turn off buffering for the default instance.
     */
    private static int DEFAULT_BUFFER_SIZE = 8192;
    
    /**
     * Created during class initialization, so on a platform that is neither Windows nor Unix,
     * loading this class fails.
     */
    private static FileSystem DEFAULT =
            create(DEFAULT_BUFFER_SIZE, DEFAULT_BUFFER_SIZE);
    
    /**
     * Creates a local file system based on the current platform and given read and write
     * buffer sizes.
     */
    public static LocalFileSystem create(final int readBufferSize, final int writeBufferSize) {
        if (MiscUtilities.isWindows()) {
            return new WindowsLocalFileSystem(readBufferSize, writeBufferSize);
        } else if (MiscUtilities.isUnix()) {
            return new UnixLocalFileSystem(readBufferSize, writeBufferSize);
        } else {
            throw new IllegalStateException("Unknown platform when creating local file system");
        }
    }
    
    /**
     * Returns a default file system instance.
     */
    public static FileSystem getDefault() {
        return DEFAULT;
    }
    
    /**
     * Sets the default file system instance to use.
     */
    public static void setDefault(final FileSystem fileSystem) {
        assert BaseVfsCoreProject.nick(fileSystem != null);
        DEFAULT = fileSystem;
    }
    
    /**
     * A size of 0 turns off buffering for that direction.
     */
    protected final int mReadBufferSize;
    
    protected final int mWriteBufferSize;
    
    protected LocalFileSystem(final int readBufferSize, final int writeBufferSize) {
        mReadBufferSize = readBufferSize;
        mWriteBufferSize = writeBufferSize;
    }
    
    @Override
    public String getHumanFriendlyName() {
        return "local file system";
    }
    
    @Override
    public String getHumanFriendlyLocation(final FilePath filePath) {
        final File file = getFileForPath(filePath);
        return file != null ? file.getPath() : filePath.getPath();
    }
    
    @Override
    public final File getFileForPath(final FilePath path) {
        // Maps getFile's IOException to null; callers that need the failure reason use getFile.
        try {
            return getFile(path);
        } catch (final IOException e) {
            return null;
        }
    }
    
    /**
     * Returns the file object for the given path or throws an IOException
     * if the file object cannot be provided.
     */
    protected abstract File getFile(final FilePath path) throws IOException;
    
    @Override
    public abstract FilePath getFilePathForFile(final File file);
    
    @Override
    public boolean isReadOnly() {
        return false;
    }
    
    @Override
    public VFSFile getWritableFile(final FilePath path) {
        return new VFSFile(this, path);
    }
    
    @Override
    public boolean canRead(final FilePath path) {
        final File file = getFileForPath(path);
        return file != null && file.canRead();
    }
    
    @Override
    public boolean canWrite(final FilePath path) {
        final File file = getFileForPath(path);
        return file != null && file.canWrite();
    }

    /**
     * Returns whether the file or directory denoted by this abstract pathname
     * exists.
     *
     * @param path File path to check for
     */
    @Override
    protected boolean existsImpl(final FilePath path) {
        assert BaseVfsCoreProject.nick(path != null);
        assert BaseVfsCoreProject.nick(!path.isRoot());
        final File file = getFileForPath(path);
        return file != null && file.exists();
    }
    
    /**
     * Returns whether the file denoted by this abstract pathname
     * is a normal file.
     *
     * @param path File path to check for
     */
    @Override
    protected boolean isFileImpl(final FilePath path) {
        assert BaseVfsCoreProject.nick(path != null);
        assert BaseVfsCoreProject.nick(!path.isRoot());
        final File file = getFileForPath(path);
        return file != null && file.isFile();
    }
    
    /**
     * Returns whether the directory denoted by this abstract pathname is an
     * actual file system directory.
     *
     * @param path File path to check for
     */
    @Override
    protected boolean isDirectoryImpl(final FilePath path) {
        assert BaseVfsCoreProject.nick(path != null);
        assert BaseVfsCoreProject.nick(!path.isRoot());
        final File file = getFileForPath(path);
        return file != null && file.isDirectory();
    }
    
    @Override
    protected long getFileLengthImpl(final FilePath path) throws IOException {
        assert BaseVfsCoreProject.nick(path != null);
        assert BaseVfsCoreProject.nick(!path.isRoot());
        final File file = getFile(path);
        return FileUtilities.getFileLength(file);
    }
    
    @Override
    public long getLastModifiedTime(final FilePath path) throws IOException {
        assert BaseVfsCoreProject.nick(path != null);
        assert BaseVfsCoreProject.nick(!path.isRoot());
        final File file = getFile(path);
        final long lastModified = file.lastModified();
        // File.lastModified also returns 0 for a missing file or an I/O error, so 0 is treated as
        // failure.
        if (lastModified == 0) {
            
            // Inside a Flatpak sandbox, existing files under the /app folder may report a
            // last modified time of 0, so treat that as valid there.
            
            final boolean isInFlatpak = MiscUtilities.isLinux() && path.getPath().startsWith("app/");
            if (isInFlatpak && file.isFile()) {
                return lastModified;
            }
            
            throw new IOException("Could not determine last modified time of file "
                    + file.getPath());
        }
        return lastModified;
    }
    
    @Override
    protected void readFileInfoImpl(final FilePath path, final Set<FileInfoField> fields,
        final FileInfo fileInfo) throws IOException {
        assert BaseVfsCoreProject.nick(path != null);
        assert BaseVfsCoreProject.nick(fields != null);
        
        // The basic fields are always filled whatever was requested; only the permission checks
        // depend on the fields set. A missing path makes readAttributes throw.
        final Path nioPath = getNioPath(path);
        
        // Use BasicFileAttributes (common to all platforms)
        final BasicFileAttributes basicFileAttributes = Files.readAttributes(nioPath, BasicFileAttributes.class);
        
        fileInfo.setIsFile(basicFileAttributes.isRegularFile());
        fileInfo.setIsDirectory(basicFileAttributes.isDirectory());
        fileInfo.setLength(basicFileAttributes.size());
        fileInfo.setLastModifiedTime(basicFileAttributes.lastModifiedTime().toMillis());
        
        if (fields.contains(FileInfoField.CAN_READ)) {
            fileInfo.setCanRead(Files.isReadable(nioPath));
        }
        if (fields.contains(FileInfoField.CAN_WRITE)) {
            fileInfo.setCanWrite(Files.isWritable(nioPath));
        }
    }
    
    @Override
    public boolean canListDirectoryContents() {
        return true;
    }
    
    @Override
    public abstract void listChildren(final FilePath path, final Collection<String> childNames)
            throws IOException;
    
    protected static void listChildren(final File file, final Collection<String> childNames)
            throws IOException {
        // File.list returns null when the file is not a directory or cannot be read.
        final String[] names = file.list();
        if (names == null) {
            throw new IOException("Could not list directory contents for " +
                    file.getAbsolutePath());
        }
        for (final String name : names) {
            // Only bare names are added, appended to whatever the collection already holds.
            childNames.add(name);
        }
    }
    
    @Override
    protected void createEmptyFileImpl(final FilePath path) throws IOException {
        final File file = getFile(path);
        assert BaseVfsCoreProject.nick(file != null);
        // An existing file is left unchanged, since createNewFile only creates a file that is
        // absent.
        file.getParentFile().mkdirs();
        file.createNewFile();
    }
    
    @Override
    protected void deleteFileImpl(final FilePath path) throws IOException {
        final File file = getFile(path);
        assert BaseVfsCoreProject.nick(file != null);
        // A missing file is not an error.
        if (file.exists() && !file.delete()) {
            throw new IOException("Could not delete file " + file.getPath());
        }
    }
    
    @Override
    protected void deleteDirectoryImpl(final FilePath path) throws IOException {
        final Path nioPath = getNioPath(path);
        assert BaseVfsCoreProject.nick(nioPath != null);
        
        final List<Path> pathsThatCouldNotBeDeleted = new ArrayList<>();
        // A pass never stops at the first failure; it gathers every path it could not remove.
        deleteDirectoryUsingNio(nioPath, pathsThatCouldNotBeDeleted);

        // Files may still be held open for a short time, so retry the deletion a few times.

        final int retryCount = getDeleteDirectoryRetryCount();
        int currentRetry = 0;
        // With the default count of 0 there is no retry. Each retry waits 200 ms and walks the
        // whole tree again, e.g. a count of 5 waits at most 1 second.
        while (!pathsThatCouldNotBeDeleted.isEmpty() && (currentRetry < retryCount)) {
            try {
                Thread.sleep(200);
            } catch (final InterruptedException e) {
                // nothing to do
            }

            // Cleared because deleteDirectoryUsingNio requires an empty list, and so each pass
            // reports only what is still left.
            pathsThatCouldNotBeDeleted.clear();
            deleteDirectoryUsingNio(nioPath, pathsThatCouldNotBeDeleted);
            ++currentRetry;
        }

        if (!pathsThatCouldNotBeDeleted.isEmpty()) {
            final StringBuilder s = new StringBuilder("The following file paths could not be deleted:\n\n");
            for (final Path pathThatCouldNotBeDeleted : pathsThatCouldNotBeDeleted) {
                s.append(pathThatCouldNotBeDeleted.toString());
                s.append('\n');
            }
            throw new IOException(s.toString());
        }
    }

    /**
     * Subclasses override this to enable retries in deleteDirectoryImpl.
     */
    protected int getDeleteDirectoryRetryCount() {
        return 0;
    }

    /**
     * Files are deleted as they are visited and each directory after its contents, so a directory
     * is empty when its turn comes. A directory whose child survived is recorded as well.
     */
    private void deleteDirectoryUsingNio(final Path nioPath, final List<Path> pathsThatCouldNotBeDeleted) throws IOException {
        assert BaseVfsCoreProject.nick(pathsThatCouldNotBeDeleted.isEmpty());

        Files.walkFileTree(nioPath, new FileVisitor<Path>() {
            @Override
            public FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attrs) {
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(final Path file, final BasicFileAttributes attrs) {
                try {
                    Files.delete(file);
                } catch (final AccessDeniedException e) { // A read-only file can't be deleted:
                    // mark file as writable and give a second try to delete it
                    file.toFile().setWritable(true);
                    try {
                        Files.delete(file);
                    } catch (final IOException e1) {
                        pathsThatCouldNotBeDeleted.add(file);
                    }
                } catch (final IOException e) {
                    pathsThatCouldNotBeDeleted.add(file);
                }
                return FileVisitResult.CONTINUE;
            }

            // Unreadable entries are skipped without being recorded; their parent then fails to
            // delete and is recorded. If the start path does not exist, the walk ends here and
            // nothing is reported.
            @Override
            public FileVisitResult visitFileFailed(final Path file, final IOException exc) {
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(final Path dir, final IOException exc) {
                try {
                    Files.delete(dir);
                } catch (final IOException e) {
                    pathsThatCouldNotBeDeleted.add(dir);
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }

    /**
     * Returns the NIO path of a given file path.
     */
    @Override
    public Path getNioPathForPath(final FilePath path) {
        try {
            return getNioPath(path);
        } catch (final IOException e) {
            return null;
        }
    }
    
    private Path getNioPath(final FilePath path) throws IOException {
        final File file = getFile(path);
        try {
            // InvalidPathException is unchecked; wrapping it keeps callers to IOException, and
            // getNioPathForPath turns it into null.
            return file.toPath();
        } catch (final InvalidPathException e) {
            throw new IOException(e);
        }
    }
    
    @Override
    protected void createDirectoryImpl(final FilePath path) throws IOException {
        final File file = getFile(path);
        assert BaseVfsCoreProject.nick(file != null);
        // mkdirs returns false for a directory that already exists, so success is judged by
        // isDirectory instead.
        file.mkdirs();
        if (!file.isDirectory()) {
            throw new IOException("Could not create directory " + file);
        }
    }
    
    /**
     * @param path File path of file to open
     * @throws IOException if file handle cannot be acquired
     */
    @Override
    protected OutputStream openForWritingImpl(final FilePath path, final WriteOpenOptions options)
            throws IOException {
        final File file = getFile(path);
        final File parentFile = file.getParentFile();
        // A bare file name has no parent.
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // Without append, an existing file is truncated.
        final FileOutputStream outputStream = new FileOutputStream(file, options.shouldAppend());
        if (mWriteBufferSize == 0 || !options.shouldBuffer()) {
            return outputStream;
        }
        return new BufferedOutputStream(outputStream, mWriteBufferSize);
    }
    
    /**
     * Opens the file with the given file path for reading, skips to the offset given in the
     * options and, if requested, buffers the returned input stream.
     *
     * @param options Offset in the file to start reading from, buffering and the file info
     *                fields to read.
     * @throws IOException If file handle cannot be acquired
     */
    @Override
    protected FileContents openForReadingImpl(final FilePath path, final ReadOpenOptions options,
        final byte[] fingerprintData) throws IOException {

        final File file = getFile(path);
        InputStream inputStream = new FileInputStream(file);
        
        final long offset = options.getOffset();
        // An offset of 0 or below skips nothing. On a failed skip the stream is closed before
        // rethrowing so the file handle is not left open.
        if (offset > 0) {
            try {
                FileUtilities.skipBytes(inputStream, offset);
            } catch (final IOException e) {
                try {
                    inputStream.close();
                } catch (final IOException ex) {
                    // Ignore.
                }
                throw e;
            }
        }
        // Wrapping after the skip makes buffered reads start at the offset.
        if (options.shouldBuffer() && mReadBufferSize > 0) {
            inputStream = new BufferedInputStream(inputStream, mReadBufferSize);
        }
        final FileInfo fileInfo = new FileInfo();
        final EnumSet<FileInfoField> fieldsInterestedIn = options.getFieldsInterestedIn();
        // With no fields requested, the returned FileInfo stays empty.
        if (!fieldsInterestedIn.isEmpty()) {
            readFileInfo(path, fieldsInterestedIn, fileInfo);
        }
        return new FileContents(inputStream, fileInfo);
    }
    
    /**
     * If the source file has an NIO path, copies it directly to the given location.
     * Otherwise the standard copy implementation is used.
     *
     * @throws IOException If the copy operation fails
     */
    @Override
    protected void copyFileToImpl(final FileSystem sourceFileSystem, final FilePath sourcePath,
            final FilePath destPath) throws IOException {

        // Any source file system that yields an NIO path takes this route, not only local ones.
        final Path sourceFile = sourceFileSystem.getNioPathForPath(sourcePath);
        if (sourceFile != null) {
            final Path destFile = getNioPath(destPath);
            assert BaseVfsCoreProject.nick(destFile != null);
                
            final Path destParent = destFile.getParent();
            if (destParent != null) {
                Files.createDirectories(destParent);
            }
            
            // Overwrites an existing destination and carries over the source attributes, such as
            // the modified time.
            Files.copy(sourceFile,
                       destFile,
                       StandardCopyOption.COPY_ATTRIBUTES,
                       StandardCopyOption.REPLACE_EXISTING);
        } else {
            super.copyFileToImpl(sourceFileSystem, sourcePath, destPath);
        }   
    }
    
    /**
     * If the source file has an NIO path, moves it directly to the given location.
     * Otherwise the standard move implementation is used.
     *
     * @throws IOException If the move operation fails
     */
    @Override
    protected void moveFileToImpl(final FileSystem sourceFileSystem,
            final FilePath sourcePath, final FilePath destPath) throws IOException {
        final Path sourceFile = sourceFileSystem.getNioPathForPath(sourcePath);
        if (sourceFile != null) {
            final Path destFile = getNioPath(destPath);
            assert BaseVfsCoreProject.nick(destFile != null);
            // Unlike copy, no destination parent directories are created here, so a missing parent
            // makes Files.move throw.
            Files.move(sourceFile, destFile, StandardCopyOption.REPLACE_EXISTING);
        } else {
            super.moveFileToImpl(sourceFileSystem, sourcePath, destPath);
        }
    }
    
    @Override
    public void rename(final FilePath filePath, final String newName) throws IOException {
        final File file = getFileForPath(filePath);
        // The new name is resolved in the same parent directory, so this renames in place and
        // never moves.
        if (file == null || !file.renameTo(new File(file.getParent(), newName))) {
            throw new IOException("Could not rename " + filePath + " to " + newName);
        }
    }
    
    @Override
    public void setIsWritable(final FilePath filePath, final boolean value,
        final boolean forAllUsers) throws IOException {
        final File file = getFile(filePath);
        // When not for all users, only the owner's write permission changes.
        final boolean ownerOnly = !forAllUsers;
        if (!file.setWritable(value, ownerOnly)) {
            throw new IOException("Could not change write permission of file " + file);
        }
    }

    @Override
    public boolean isHidden(final FilePath filePath) {
        final File file = getFileForPath(filePath);
        return file != null && file.isHidden();
    }
    
    /**
     * Walks the file hierarchy starting at the given location.
     *
     * @param from location where the walk starts
     * @param requiredFileInfoFields This set of fields requested in {@link FileInfo} object in
     *                               the file system visitation performed by
     *                               {@link FileSystemVisitor}
     * @param visitor The visitor object which is called back during the visitation of the files.
     */
    @Override
    public void visitFileHierarchy(final FilePath from,
            final Set<FileSystemVisitorFlag> flags,
            final Set<FileInfoField> requiredFileInfoFields,
            final FileSystemVisitor visitor)
            throws IOException {
        assert BaseVfsCoreProject.nick(from != null);
        assert BaseVfsCoreProject.nick(visitor != null);
        visitFileHierarchyUsingNio(from, flags, requiredFileInfoFields, visitor);
    }

    protected void visitFileHierarchyUsingNio(final FilePath from,
            final Set<FileSystemVisitorFlag> flags,
            final Set<FileInfoField> requiredFileInfoFields,
            final FileSystemVisitor visitor)
            throws IOException {
        // toRealPath throws when the start does not exist and resolves links in it, so visited
        // paths lie under the real location.
        final Path nioPath = getNioPath(from).toRealPath();
        final Set<FileVisitOption> options = new HashSet<>();

        if (flags.contains(FileSystemVisitorFlag.FOLLOW_SYMLINKS)) {
            options.add(FileVisitOption.FOLLOW_LINKS);
        }
        // No depth limit. Without FOLLOW_LINKS, linked directories are reported as links and not
        // entered.
        Files.walkFileTree(nioPath,
                           options,
                           Integer.MAX_VALUE /* full depth */,
                           new NioVisitorAdapter(visitor, requiredFileInfoFields));
    }
}
