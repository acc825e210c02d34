/*
 * Wraps a writable FileSystem and presents it as read-only. Queries, listings and reads go to the
 * delegate unchanged. Creating, deleting, copying, moving, renaming and opening for writing throw
 * an IOException without reaching the delegate. File info from the delegate is patched to report
 * no write access, and canWrite and getWritableFile refuse every path. Sub-file-systems made from
 * it keep the restriction because they delegate back to this wrapper.
 */
package com.drarovan.base.vfs;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class ReadOnlyFileSystem implements FileSystem {

    /**
     * Callers must pass a non-null delegate that is not already read-only; both conditions go to
     * the assertions here, which is why SubFileSystem.createReadOnly checks isReadOnly before
     * building one of these.
     */
    public ReadOnlyFileSystem(FileSystem delegate) {
        assert BaseVfsCoreProject.nick(delegate != null);
        assert BaseVfsCoreProject.nick(!delegate.isReadOnly());
        mDelegate = delegate;
    }

    @Override
    public String getHumanFriendlyName() {
        return mDelegate.getHumanFriendlyName();
    }

    @Override
    public String getHumanFriendlyLocation(FilePath filePath) {
        return mDelegate.getHumanFriendlyLocation(filePath);
    }

    @Override
    public VFSFile getRoot() {
        // The root is a VFSFile built on this wrapper rather than on the delegate, so files
        // reached from it go through the read-only methods here.
        return mRoot;
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public VFSFile getWritableFile(FilePath path) {
        // No path is writable, so there is never a writable file to hand out and callers get null.
        return null;
    }

    @Override
    public boolean canRead(FilePath path) {
        // Reports every path as readable without asking the delegate.
        return true;
    }

    @Override
    public boolean canWrite(FilePath path) {
        return false;
    }

    @Override
    public FileSystem createReadOnly() {
        // Already read-only, so wrapping again would only add a layer.
        return this;
    }

    @Override
    public FileSystem createSubFileSystem(FilePath belowPath) {
        // For the root path SubFileSystem.create returns this unchanged. Otherwise it builds a
        // view whose delegate is this wrapper, so that view's writes still end in throwReadOnly
        // and its isReadOnly is true.
        return SubFileSystem.create(this, belowPath);
    }

    @Override
    public long getFileLength(FilePath path) throws IOException {
        return mDelegate.getFileLength(path);
    }

    @Override
    public long getLastModifiedTime(FilePath path) throws IOException {
        return mDelegate.getLastModifiedTime(path);
    }

    @Override
    public boolean exists(FilePath path) {
        return mDelegate.exists(path);
    }

    @Override
    public FileInfo getFileInfo(FilePath path, Set<FileInfoField> fields) throws IOException {
        final FileInfo fileInfo = mDelegate.getFileInfo(path, fields);
        // The delegate's info reflects the underlying permissions; forcing canWrite to false keeps
        // it consistent with canWrite(path) here.
        fileInfo.setCanWrite(false);
        return fileInfo;
    }

    @Override
    public void readFileInfo(FilePath path, Set<FileInfoField> requiredFields, FileInfo fileInfo) throws IOException {
        mDelegate.readFileInfo(path, requiredFields, fileInfo);
        // Same patch for the caller-supplied info object, applied after the delegate has filled
        // it.
        fileInfo.setCanWrite(false);
    }

    @Override
    public boolean isFile(FilePath path) {
        return mDelegate.isFile(path);
    }

    @Override
    public boolean isDirectory(FilePath path) {
        return mDelegate.isDirectory(path);
    }

    @Override
    public void createEmptyFile(FilePath path) throws IOException {
        // Each mutating operation fails the same way through throwReadOnly, without touching the
        // delegate.
        throwReadOnly();
    }

    @Override
    public void deletePath(FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    public void deleteFile(FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    public void deleteDirectory(FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    public void createDirectory(FilePath path) throws IOException {
        throwReadOnly();
    }

    @Override
    public boolean canListDirectoryContents() {
        return mDelegate.canListDirectoryContents();
    }

    @Override
    public void listChildren(FilePath path, Collection<String> childNames) throws IOException {
        mDelegate.listChildren(path, childNames);
    }

    @Override
    public File getFileForPath(FilePath path) {
        return mDelegate.getFileForPath(path);
    }

    @Override
    public FilePath getFilePathForFile(File file) {
        return mDelegate.getFilePathForFile(file);
    }

    @Override
    public File getFileThatRepresentsRootOfFileSystem() {
        return mDelegate.getFileThatRepresentsRootOfFileSystem();
    }

    @Override
    public Path getNioPathForPath(FilePath path) {
        return mDelegate.getNioPathForPath(path);
    }

    @Override
    public URI getURIForPath(FilePath path) {
        return mDelegate.getURIForPath(path);
    }

    @Override
    public URI getCanonicalURIForPath(FilePath path) {
        return mDelegate.getCanonicalURIForPath(path);
    }

    @Override
    public boolean couldFileBeRemote(FilePath path) {
        return mDelegate.couldFileBeRemote(path);
    }

    @Override
    public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath path) {
        return mDelegate.makesSenseToCacheSomeFilesBelowLocally(path);
    }

    @Override
    public boolean makesSenseToCacheLocally(FilePath path) {
        return mDelegate.makesSenseToCacheLocally(path);
    }

    @Override
    public OutputStream openForWriting(FilePath path, WriteOpenOptions options) throws IOException {
        throwReadOnly();
        // Never reached, since throwReadOnly always throws. The assertion and return only satisfy
        // the compiler, which cannot see that the helper never returns normally.
        assert BaseVfsCoreProject.nick(false);
        return null;
    }

    @Override
    public FileContents openForReading(FilePath path, ReadOpenOptions options, byte[] cacheToken) throws IOException {
        return mDelegate.openForReading(path, options, cacheToken);
    }

    @Override
    public boolean register(FilePath filePath, Object object) {
        return mDelegate.register(filePath, object);
    }

    @Override
    public byte[] getContents(FilePath filePath)
        throws IOException {
        return mDelegate.getContents(filePath);
    }

    @Override
    public void visitFileHierarchy(FilePath from, Set<FileSystemVisitorFlag> flags,
                                   Set<FileInfoField> requiredFileInfoFields, FileSystemVisitor visitor)
        throws IOException {
        assert BaseVfsCoreProject.nick(from != null);
        assert BaseVfsCoreProject.nick(visitor != null);
        mDelegate.visitFileHierarchy(from, flags, requiredFileInfoFields, visitor);
    }

    /**
     * Single place for the read-only failure, so every refused operation carries the same
     * IOException message.
     */
    private void throwReadOnly() throws IOException {
        throw new IOException("Read-only file system");
    }

    @Override
    public List<String> getChildNames(FilePath path) throws IOException {
        return mDelegate.getChildNames(path);
    }

    @Override
    public void copyFileTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath) throws IOException {
        throwReadOnly();
    }

    @Override
    public void copyDirectoryContentsTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath)
        throws IOException {
        throwReadOnly();
    }

    @Override
    public void moveFileTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath) throws IOException {
        throwReadOnly();
    }

    @Override
    public void rename(FilePath filePath, String newName) throws IOException {
        throwReadOnly();
    }

    @Override
    public void setIsWritable(FilePath filePath, boolean value, boolean forAllUsers) throws IOException {
        // Nothing here is writable anyway, so value false is accepted as a no-op; only asking for
        // writability fails.
        if (value) {
            throwReadOnly();
        }
    }

    @Override
    public boolean isHidden(FilePath filePath) {
        return mDelegate.isHidden(filePath);
    }

    @Override
    public boolean mustBeClosed() {
        // The wrapper owns no resources and close does not reach the delegate, so closing the
        // delegate is left to its owner.
        return false;
    }

    @Override
    public void close() {
    }

    /**
     * Target of every forwarded call; never replaced after construction.
     */
    private final FileSystem mDelegate;
    private final VFSFile mRoot = new VFSFile(this);
}
