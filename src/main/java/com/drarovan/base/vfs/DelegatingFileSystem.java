/*
 * Forwards every FileSystem operation unchanged to a wrapped file system, so a subclass can
 * override only the calls it needs and inherit the rest. The only state it keeps for itself is its
 * root VFSFile, which is built around this wrapper instead of being taken from the delegate. Every
 * other call returns the delegate's own result, including the calls that create further file
 * systems. The delegate is fixed at construction and is protected, so subclasses can reach it
 * directly without going back through these forwarding methods.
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

public class DelegatingFileSystem implements FileSystem
{
	/**
	 * The delegate must be non-null, but that check runs only when assertions are enabled;
	 * otherwise a null delegate surfaces as a NullPointerException on the first forwarded call.
	 */
	public DelegatingFileSystem(FileSystem delegate) {
        assert BaseVfsCoreProject.nick(delegate != null);
        mDelegate = delegate;
        // The root is built from this wrapper instead of being obtained from mDelegate.getRoot(),
        // so the wrapper and its delegate each hold a distinct root object.
        mRoot = new VFSFile(this);
    }

	@Override
	public boolean isReadOnly() {
		return mDelegate.isReadOnly();
	}

	@Override
	public VFSFile getWritableFile(FilePath filePath) {
        return mDelegate.getWritableFile(filePath);
	}

	@Override
	public FileSystem createReadOnly() {
		return mDelegate.createReadOnly();
	}

	@Override
	public FileSystem createSubFileSystem(FilePath belowPath) {
		return mDelegate.createSubFileSystem(belowPath);
	}

	@Override
	public boolean exists(FilePath filePath) {
		return mDelegate.exists(filePath);
	}


    @Override
    public boolean couldFileBeRemote(FilePath filePath) {
        return mDelegate.couldFileBeRemote(filePath);
    }


    @Override
    public boolean isFile(FilePath filePath) {
		return mDelegate.isFile(filePath);
    }

    @Override
    public boolean canRead(FilePath filePath) { return mDelegate.canRead(filePath); }

    @Override
    public boolean canWrite(FilePath filePath) { return mDelegate.canWrite(filePath); }

    @Override
    public long getFileLength(FilePath filePath) throws IOException {
		return mDelegate.getFileLength(filePath);
    }

    @Override
    public long getLastModifiedTime(FilePath filePath) throws IOException {
		return mDelegate.getLastModifiedTime(filePath);
    }

	@Override
	public boolean isDirectory(FilePath filePath) {
		return mDelegate.isDirectory(filePath);
	}

	@Override
	public FileInfo getFileInfo(FilePath filePath, Set<FileInfoField> requiredFields) throws IOException {
		return mDelegate.getFileInfo(filePath, requiredFields);
	}

	@Override
	public void readFileInfo(FilePath filePath, Set<FileInfoField> requiredFields, FileInfo info) throws IOException {
		mDelegate.readFileInfo(filePath, requiredFields, info);
	}

	@Override
	public void createEmptyFile(FilePath filePath) throws IOException {
		mDelegate.createEmptyFile(filePath);
	}

	@Override
	public void deletePath(FilePath filePath) throws IOException {
		mDelegate.deletePath(filePath);
	}

    @Override
    public void deleteFile(FilePath filePath) throws IOException {
        mDelegate.deleteFile(filePath);
    }

    @Override
    public void deleteDirectory(FilePath filePath) throws IOException {
        mDelegate.deleteDirectory(filePath);
    }

    @Override
	public void createDirectory(FilePath filePath) throws IOException {
		mDelegate.createDirectory(filePath);
	}

	@Override
	public boolean canListDirectoryContents() {
		return mDelegate.canListDirectoryContents();
	}

	@Override
	public void listChildren(FilePath filePath, Collection<String> childNames) throws IOException {
		mDelegate.listChildren(filePath, childNames);
	}

	@Override
	public File getFileForPath(FilePath filePath) {
        return mDelegate.getFileForPath(filePath);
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
	public Path getNioPathForPath(FilePath filePath) {
		return mDelegate.getNioPathForPath(filePath);
	}

	@Override
	public URI getURIForPath(FilePath filePath) {
		return mDelegate.getURIForPath(filePath);
	}

	@Override
	public URI getCanonicalURIForPath(FilePath filePath) {
		return mDelegate.getCanonicalURIForPath(filePath);
	}

    @Override
    public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath filePath) {
        return mDelegate.makesSenseToCacheSomeFilesBelowLocally(filePath);
    }

    @Override
    public boolean makesSenseToCacheLocally(FilePath filePath) {
        return mDelegate.makesSenseToCacheLocally(filePath);
    }

	@Override
	public OutputStream openForWriting(FilePath filePath, WriteOpenOptions options) throws IOException {
		return mDelegate.openForWriting(filePath, options);
	}

	@Override
	public FileContents openForReading(FilePath filePath, ReadOpenOptions options, byte[] lastFingerprint) throws IOException {
		return mDelegate.openForReading(filePath, options, lastFingerprint);
	}

	@Override
	public void visitFileHierarchy(FilePath rootDir, Set<FileSystemVisitorFlag> flags, Set<FileInfoField> requiredFileInfoFields, FileSystemVisitor visitor) throws IOException {
		assert BaseVfsCoreProject.nick(rootDir != null);
		assert BaseVfsCoreProject.nick(visitor != null);
		mDelegate.visitFileHierarchy(rootDir, flags, requiredFileInfoFields, visitor);
	}

	@Override
	public VFSFile getRoot() {
		return mRoot;
	}

	@Override
	public void setIsWritable(FilePath filePath, boolean isWritable, boolean ferAllUsers) throws IOException {
		mDelegate.setIsWritable(filePath, isWritable, ferAllUsers);
	}

    @Override
    public boolean mustBeClosed() {
        return mDelegate.mustBeClosed();
    }

    @Override
    public void close() throws IOException {
        mDelegate.close();
    }

    @Override
    public List<String> getChildNames(FilePath filePath) throws IOException {
        return mDelegate.getChildNames(filePath);
    }

    @Override
    public void copyFileTo(FileSystem srcFileSystem, FilePath srcPath, FilePath destPath) throws IOException {
        mDelegate.copyFileTo(srcFileSystem, srcPath, destPath);
    }

    @Override
    public void moveFileTo(FileSystem srcFileSystem, FilePath srcPath, FilePath destPath) throws IOException {
        mDelegate.moveFileTo(srcFileSystem, srcPath, destPath);
    }

    @Override
    public void copyDirectoryContentsTo(FileSystem srcFileSystem, FilePath srcPath, FilePath destPath) throws IOException {
        mDelegate.copyDirectoryContentsTo(srcFileSystem, srcPath, destPath);
    }

    @Override
    public byte[] getContents(FilePath filePath) throws IOException {
        return mDelegate.getContents(filePath);
    }

    @Override
    public boolean isHidden(FilePath filePath) {
        return mDelegate.isHidden(filePath);
    }

    @Override
    public String getHumanFriendlyName()
    {
	    return mDelegate.getHumanFriendlyName();
    }

    @Override
    public String getHumanFriendlyLocation(FilePath filePath)
    {
	    return mDelegate.getHumanFriendlyLocation(filePath);
    }

    @Override
    public void rename(FilePath filePath, String newName) throws IOException {
        mDelegate.rename(filePath, newName);
    }

    @Override
    public boolean register(FilePath pathWithinFs, Object consumer)
    {
	    return mDelegate.register(pathWithinFs, consumer);
    }


	/**
	 * Protected so that subclasses can call the delegate directly, and final so that the wrapped
	 * file system cannot change after construction.
	 */
	protected final FileSystem mDelegate;
	private final VFSFile mRoot;
}
