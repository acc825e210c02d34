/*
 * A read-only file system whose only content is its root directory, shared as a single instance
 * through getInstance. Queries answer as if only the root exists: exists and isDirectory are true
 * just for the root, listing the root yields no names, and lookups of other paths throw
 * FileNotFoundException. Every operation that would change content throws an IOException through
 * throwReadOnly. Methods that map paths to local files, NIO paths or URIs return null.
 */
package com.drarovan.base.vfs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class EmptyFileSystem implements FileSystem
{
	/**
	 * Created eagerly; because the constructor is private, every caller shares this object and its
	 * root.
	 */
	private static final EmptyFileSystem INSTANCE = new EmptyFileSystem();

	public static EmptyFileSystem getInstance() {
		return INSTANCE;
	}

	private EmptyFileSystem() {
		mRoot = new VFSFile(this, FilePath.ROOT);
	}

	@Override
	public boolean isReadOnly() {
		return true;
	}

	@Override
	public VFSFile getWritableFile(FilePath filePath) {
		return null;
	}

	@Override
	public FileSystem createReadOnly() {
		// This file system is already read-only, so the same instance serves as its own read-only
		// view.
		return this;
	}

	@Override
	public FileSystem createSubFileSystem(FilePath belowPath) {
		return SubFileSystem.create(this, belowPath);
	}

	@Override
	public boolean exists(FilePath filePath) {
		return filePath.isRoot();
	}

	@Override
	public boolean isFile(FilePath filePath) {
		return false;
	}

	@Override
	public boolean canRead(FilePath filePath) {
		return false;
	}

	@Override
	public boolean canWrite(FilePath filePath) {
		return false;
	}

	/**
	 * Throws for every path, the root included, so getFileLength, getLastModifiedTime,
	 * openForReading, getContents and setIsWritable fail even for the root, which is a directory
	 * with no file data.
	 */
	private void fileNotFound(FilePath filePath) throws IOException {
		throw new FileNotFoundException("File not found " + filePath.getPath() + ": Empty file system");
	}

	/**
	 * Throws only for non-root paths, so listing the root succeeds with no children while any
	 * other path is reported missing.
	 */
	private void dirNotFound(FilePath filePath) throws IOException {
		if (!filePath.isRoot()) {
			throw new FileNotFoundException("Directory not found " + filePath.getPath() + ": Empty file system");
		}
	}

    @Override
    public long getFileLength(FilePath filePath) throws IOException {
        fileNotFound(filePath);
        // Never reached, because fileNotFound always throws; Java still requires a return, since
        // the compiler cannot tell that the helper never returns normally.
        return 0;
    }

    @Override
    public long getLastModifiedTime(FilePath filePath) throws IOException {
        fileNotFound(filePath);
        return 0;
    }

	@Override
	public boolean isDirectory(FilePath filePath) {
		return filePath.isRoot();
	}

	@Override
	public FileInfo getFileInfo(FilePath filePath, Set<FileInfoField> fields) throws IOException {
		final FileInfo fileInfo = new FileInfo();
		readFileInfo(filePath, fields, fileInfo);
		return fileInfo;
	}

	@Override
	public void readFileInfo(FilePath filePath, Set<FileInfoField> fields, FileInfo fileInfo) throws IOException {
		// The requested fields are ignored: the root always gets exactly CAN_READ and
		// IS_DIRECTORY. A caller that asked for LENGTH, for example, finds it missing, and
		// checkHasFields would throw for it.
		if (filePath.isRoot()) {
			fileInfo.setCanRead(true);
			fileInfo.setIsDirectory(true);
		} else {
			fileNotFound(filePath);
		}
	}

	private void throwReadOnly() throws IOException {
		throw new IOException("Read-only file system");
	}

	@Override
	public void createEmptyFile(FilePath filePath) throws IOException {
		throwReadOnly();
	}

	@Override
	public void deletePath(FilePath filePath) throws IOException {
		throwReadOnly();
	}

    @Override
    public void deleteFile(FilePath filePath) throws IOException {
        throwReadOnly();
    }

    @Override
    public void deleteDirectory(FilePath filePath) throws IOException {
        throwReadOnly();
    }

    @Override
	public void createDirectory(FilePath filePath) throws IOException {
		throwReadOnly();
	}

    @Override
    public List<String> getChildNames(FilePath filePath) throws IOException {
        dirNotFound(filePath);
        // Collections.EMPTY_LIST is a shared immutable list, so callers cannot add to the returned
        // names.
        return Collections.EMPTY_LIST;
    }

	@Override
	public void listChildren(FilePath filePath, Collection<String> childNames) throws IOException {
		// For the root nothing is added, so the caller's collection stays as it was.
		dirNotFound(filePath);
	}

	@Override
	public File getFileForPath(FilePath filePath) {
		return null;
	}

	@Override
	public FilePath getFilePathForFile(File file) {
		return null;
	}

	@Override
	public LocalFilePart getFilePartForPath(FilePath filePath) {
		return null;
	}

	@Override
	public Path getNioPathForPath(FilePath filePath) {
		return null;
	}

	@Override
	public URI getURIForPath(FilePath filePath) {
		return null;
	}

	@Override
	public URI getCanonicalURIForPath(FilePath filePath) {
		return null;
	}

    @Override
    public boolean couldFileBeRemote(FilePath filePath) {
        return false;
    }

    @Override
    public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath filePath) {
        return false;
    }

    @Override
    public boolean makesSenseToCacheLocally(FilePath filePath) {
        return false;
    }

	@Override
	public OutputStream openForWriting(FilePath filePath, WriteOpenOptions options) throws IOException {
		throwReadOnly();
		return null;
	}

	@Override
	public FileContents openForReading(FilePath filePath, ReadOpenOptions options, byte[] lastFingerprint) throws IOException {
		fileNotFound(filePath);
		return null;
	}

	@Override
	public boolean canListDirectoryContents() {
		// Listing is supported, and listing the root yields no names.
		return true;
	}

	/**
	 * No check is made on rootDir, so visiting a non-root path returns quietly instead of throwing
	 * the way getChildNames does.
	 */
	@Override
	public void visitFileHierarchy(FilePath rootDir, Set<FileSystemVisitorFlag> flags, Set<FileInfoField> requiredFileInfoTypes, FileSystemVisitor visitor) throws IOException {
		// The empty file system does not contain any files
	}

	@Override
	public VFSFile getRoot() {
		return mRoot;
	}

	@Override
	public boolean mustBeClosed() {
		return false;
	}

	@Override
	public void copyFileTo(FileSystem srcFileSystem, FilePath srcPath, FilePath destPath) throws IOException {
		throwReadOnly();
	}

	@Override
	public void moveFileTo(FileSystem srcFileSystem, FilePath srcPath, FilePath destPath) throws IOException {
		throwReadOnly();
	}

	@Override
	public void copyDirectoryContentsTo(FileSystem srcFileSystem, FilePath srcPath, FilePath destPath) throws IOException {
		throwReadOnly();
	}

	@Override
	public void close() throws IOException {
		// Nothing to close
	}

	@Override
	public void setIsWritable(FilePath filePath, boolean isWritable, boolean forAllUsers) throws IOException {
		fileNotFound(filePath);
	}

	@Override
	public byte[] getContents(FilePath filePath) throws IOException {
		fileNotFound(filePath);
		return null;
	}

	@Override
	public boolean isHidden(FilePath filePath) {
		return false;
	}

    @Override
    public String getHumanFriendlyName()
    {
	    return "Empty File System";
    }


    @Override
    public String getHumanFriendlyLocation(FilePath filePath)
    {
	    // For example, a path whose getPath() returns "a/b" is shown as "Empty File System/a/b".
	    return "Empty File System/" + filePath.getPath();
    }

    @Override
    public void rename(FilePath filePath, String newName) throws IOException {
		throwReadOnly();
	}


    @Override
    public boolean register(FilePath pathWithinFs, Object consumer)
    {
	    // Returns false for every path and consumer, and records nothing.
	    return false;
    }


	/**
	 * The root handed out by getRoot, and the only path this file system treats as existing.
	 */
	private final VFSFile mRoot;
}
