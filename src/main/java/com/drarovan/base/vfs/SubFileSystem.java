/*
 * Exposes the part of another FileSystem below a fixed path as a file system of its own. Every
 * path argument that names a location in this view is prefixed with mBelowPath through descend and
 * then forwarded to the delegate. getFilePathForFile strips that prefix on the way back. Views
 * come from create or createSubFileSystem, which return the original object for the root path and
 * otherwise keep a single wrapper over the underlying delegate instead of stacking them. Read-only
 * status and listing ability come from the delegate.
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

final class SubFileSystem implements FileSystem {

    /**
     * Entry point for building a view. A root path would add nothing, so the given file system is
     * returned as is; any other path gets a new wrapper, which keeps the constructor's non-root
     * rule.
     */
    public static FileSystem create(FileSystem fileSystem, FilePath belowPath) {
        if (belowPath.isRoot()) {
            return fileSystem;
        } else {
            return new SubFileSystem(fileSystem, belowPath);
        }
    }

    /**
     * Private so that only create and createSubFileSystem build instances; both exclude the root
     * path, as the third assertion expects.
     */
    private SubFileSystem(FileSystem fileSystem, FilePath belowPath) {
        assert BaseVfsCoreProject.nick(fileSystem != null);
        assert BaseVfsCoreProject.nick(belowPath != null);
        assert BaseVfsCoreProject.nick(!belowPath.isRoot());
        mDelegate = fileSystem;
        mBelowPath = belowPath;
    }

    @Override
    public String getHumanFriendlyName() {
        // The display name combines the prefix with the delegate's own name.
        return "sub file system below path " + mBelowPath + " of " + mDelegate.getHumanFriendlyName();
    }

    @Override
    public String getHumanFriendlyLocation(FilePath path) {
        return mDelegate.getHumanFriendlyLocation(mBelowPath.descend(path));
    }

    @Override
    public VFSFile getRoot() {
        return mRoot;
    }

    @Override
    public boolean isReadOnly() {
        // Follows the delegate, so a view over a ReadOnlyFileSystem reports read-only too.
        return mDelegate.isReadOnly();
    }

    @Override
    public VFSFile getWritableFile(FilePath path) {
        return mDelegate.getWritableFile(mBelowPath.descend(path));
    }

    @Override
    public boolean canRead(FilePath path) {
        return mDelegate.canRead(mBelowPath.descend(path));
    }

    @Override
    public boolean canWrite(FilePath path) {
        return mDelegate.canWrite(mBelowPath.descend(path));
    }

    @Override
    public FileSystem createReadOnly() {
        // ReadOnlyFileSystem expects a delegate that isn't read-only, so an already read-only view
        // is returned unchanged instead of wrapped.
        if (isReadOnly()) {
            return this;
        } else {
            return new ReadOnlyFileSystem(this);
        }
    }

    @Override
    public FileSystem createSubFileSystem(FilePath belowPath) {
        // Nested views are flattened. The new view wraps the original delegate with the two
        // prefixes joined by descend, so calls pass through one wrapper however deep the nesting
        // goes.
        if (belowPath.isRoot()) {
            return this;
        } else {
            return new SubFileSystem(mDelegate, mBelowPath.descend(belowPath));
        }
    }

    @Override
    public long getFileLength(FilePath path) throws IOException {
        return mDelegate.getFileLength(mBelowPath.descend(path));
    }

    @Override
    public long getLastModifiedTime(FilePath path) throws IOException {
        return mDelegate.getLastModifiedTime(mBelowPath.descend(path));
    }

    @Override
    public boolean exists(FilePath path) {
        return mDelegate.exists(mBelowPath.descend(path));
    }

    @Override
    public FileInfo getFileInfo(FilePath path, Set<FileInfoField> fields) throws IOException {
        return mDelegate.getFileInfo(mBelowPath.descend(path), fields);
    }

    @Override
    public void readFileInfo(FilePath path, Set<FileInfoField> requiredFields, FileInfo fileInfo) throws IOException {
        mDelegate.readFileInfo(mBelowPath.descend(path), requiredFields, fileInfo);
    }

    @Override
    public boolean isFile(FilePath path) {
        return mDelegate.isFile(mBelowPath.descend(path));
    }

    @Override
    public boolean isDirectory(FilePath path) {
        return mDelegate.isDirectory(mBelowPath.descend(path));
    }

    @Override
    public void createEmptyFile(FilePath path) throws IOException {
        mDelegate.createEmptyFile(mBelowPath.descend(path));
    }

    @Override
    public void deletePath(FilePath path) throws IOException {
        mDelegate.deletePath(mBelowPath.descend(path));
    }

    @Override
    public void deleteFile(FilePath path) throws IOException {
        mDelegate.deleteFile(mBelowPath.descend(path));
    }

    @Override
    public void deleteDirectory(FilePath path) throws IOException {
        mDelegate.deleteDirectory(mBelowPath.descend(path));
    }

    @Override
    public void createDirectory(FilePath path) throws IOException {
        mDelegate.createDirectory(mBelowPath.descend(path));
    }

    @Override
    public boolean canListDirectoryContents() {
        return mDelegate.canListDirectoryContents();
    }

    @Override
    public void listChildren(FilePath path, Collection<String> childNames) throws IOException {
        mDelegate.listChildren(mBelowPath.descend(path), childNames);
    }

    @Override
    public File getFileForPath(FilePath path) {
        return mDelegate.getFileForPath(mBelowPath.descend(path));
    }

    @Override
    public FilePath getFilePathForFile(File file) {
        // This is the reverse translation: the delegate maps the file to a path in its own
        // namespace. Only paths below mBelowPath have a name in this view, so anything else, or a
        // file the delegate cannot map, gives null.
        final FilePath path = mDelegate.getFilePathForFile(file);
        if (path == null || !path.isBelow(mBelowPath)) {
            return null;
        }
        // getPathBelow removes the mBelowPath prefix so the result is relative to this view's
        // root.
        return path.getPathBelow(mBelowPath);
    }

    @Override
    public File getFileThatRepresentsRootOfFileSystem() {
        // The root of this view is the delegate's file at mBelowPath itself, not the delegate's
        // own root file.
        return mDelegate.getFileForPath(mBelowPath);
    }

    @Override
    public LocalFilePart getFilePartForPath(FilePath path) {
        return mDelegate.getFilePartForPath(mBelowPath.descend(path));
    }

    @Override
    public Path getNioPathForPath(FilePath path) {
        return mDelegate.getNioPathForPath(mBelowPath.descend(path));
    }

    @Override
    public URI getURIForPath(FilePath path) {
        return mDelegate.getURIForPath(mBelowPath.descend(path));
    }

    @Override
    public URI getCanonicalURIForPath(FilePath path) {
        return mDelegate.getCanonicalURIForPath(mBelowPath.descend(path));
    }

    @Override
    public boolean couldFileBeRemote(FilePath path) {
        return mDelegate.couldFileBeRemote(mBelowPath.descend(path));
    }

    @Override
    public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath path) {
        return mDelegate.makesSenseToCacheSomeFilesBelowLocally(mBelowPath.descend(path));
    }

    @Override
    public boolean makesSenseToCacheLocally(FilePath path) {
        return mDelegate.makesSenseToCacheLocally(mBelowPath.descend(path));
    }

    @Override
    public OutputStream openForWriting(FilePath path, WriteOpenOptions options) throws IOException {
        return mDelegate.openForWriting(mBelowPath.descend(path), options);
    }

    @Override
    public FileContents openForReading(FilePath path, ReadOpenOptions options, byte[] cacheToken) throws IOException {
        return mDelegate.openForReading(mBelowPath.descend(path), options, cacheToken);
    }

    @Override
    public boolean register(FilePath filePath, Object object) {
        return mDelegate.register(mBelowPath.descend(filePath), object);
    }

    @Override
    public byte[] getContents(FilePath filePath)
        throws IOException {
        return mDelegate.getContents(mBelowPath.descend(filePath));
    }

    @Override
    public void visitFileHierarchy(FilePath from, Set<FileSystemVisitorFlag> flags,
                                   Set<FileInfoField> requiredFileInfoFields, final FileSystemVisitor visitor)
        throws IOException {
        assert BaseVfsCoreProject.nick(from != null);
        assert BaseVfsCoreProject.nick(visitor != null);
        // Only the start point is translated; flags, required fields and the visitor go to the
        // delegate unchanged.
        FilePath delegateFrom = mBelowPath.descend(from);
        mDelegate.visitFileHierarchy(delegateFrom, flags, requiredFileInfoFields, visitor);
    }

    @Override
    public List<String> getChildNames(FilePath path) throws IOException {
        return mDelegate.getChildNames(mBelowPath.descend(path));
    }

    @Override
    public void copyFileTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath) throws IOException {
        // sourcePath belongs to sourceFileSystem and is passed through as is; only the
        // destination, which lies in this view, gets the prefix. moveFileTo and
        // copyDirectoryContentsTo split their paths the same way.
        mDelegate.copyFileTo(sourceFileSystem, sourcePath, mBelowPath.descend(destPath));
    }

    @Override
    public void moveFileTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath) throws IOException {
        mDelegate.moveFileTo(sourceFileSystem, sourcePath, mBelowPath.descend(destPath));
    }

    @Override
    public void rename(FilePath filePath, String newName) throws IOException {
        // newName is a bare name for the renamed entry, so only the path is translated.
        mDelegate.rename(mBelowPath.descend(filePath), newName);
    }

    @Override
    public void copyDirectoryContentsTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath)
        throws IOException {
        mDelegate.copyDirectoryContentsTo(sourceFileSystem, sourcePath, mBelowPath.descend(destPath));
    }

    @Override
    public void setIsWritable(FilePath filePath, boolean value, boolean forAllUsers) throws IOException {
        mDelegate.setIsWritable(mBelowPath.descend(filePath), value, forAllUsers);
    }

    @Override
    public boolean isHidden(FilePath filePath) {
        return mDelegate.isHidden(mBelowPath.descend(filePath));
    }

    @Override
    public boolean mustBeClosed() {
        // The view holds no resources of its own, and close does not reach the delegate.
        return false;
    }

    @Override
    public void close() {
    }

    private final FileSystem mDelegate;
    /**
     * Prefix in the delegate's namespace; never the root, as the constructor's assertions require.
     */
    private final FilePath mBelowPath;
    /**
     * Root VFSFile bound to this view, so files reached from it resolve through the translation
     * here.
     */
    private final VFSFile mRoot = new VFSFile(this);
}
