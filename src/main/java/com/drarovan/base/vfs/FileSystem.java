package com.drarovan.base.vfs;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface FileSystem
{
	boolean isReadOnly();

	FileSystem createReadOnly();

	/**
	 * Create a sub file system that represents a part of this file system below the given path.
	 */
	FileSystem createSubFileSystem(FilePath belowPath);

	/**
	 * exists, isFile and isDirectory declare no IOException. FileInfoCachingFileSystem answers
	 * false when the info for a path can't be read.
	 */
	boolean exists(FilePath path);

	boolean isFile(FilePath path);

	boolean canRead(FilePath path);

	boolean canWrite(FilePath path);

	/**
	 * This and getLastModifiedTime may throw IOException instead of answering a default value.
	 */
	long getFileLength(FilePath path) throws IOException;

	long getLastModifiedTime(FilePath path) throws IOException;

	boolean isDirectory(FilePath path);

	VFSFile getWritableFile(FilePath path);

	/**
	 * FileInfoCachingFileSystem returns a new FileInfo from each call here and expects
	 * requiredFields to be non-null.
	 */
	FileInfo getFileInfo(FilePath path, Set<FileInfoField> requiredFields) throws IOException;

	/**
	 * Fills an object the caller supplies, so one FileInfo can be reused; the directory walk in
	 * FileSystemUtilities reuses a single one for a whole walk.
	 */
	void readFileInfo(FilePath path, Set<FileInfoField> requiredFields, FileInfo fileInfo) throws IOException;

	void createEmptyFile(FilePath path) throws IOException;

	void deletePath(FilePath path) throws IOException;

	void deleteFile(FilePath path) throws IOException;

	void deleteDirectory(FilePath path) throws IOException;

	void createDirectory(FilePath path) throws IOException;

	/**
	 * The directory walk descends into each returned name with FilePath.descend and expects none
	 * to be empty.
	 */
	List<String> getChildNames(FilePath path) throws IOException;

	void listChildren(FilePath path, Collection<String> outChildren) throws IOException;

	File getFileForPath(FilePath path);

	/**
	 * Get the path within the particular filesystem that corresponds to a file. This operation is opposite to #getFileForPath. If
	 * the filesystem doesn't recognize the file it is expected to return null.
	 */
	FilePath getFilePathForFile(File file);

	/**
	 * Get a reference to the file object that will be used by {@link #getFileForPath(FilePath)} and
	 * {@link #getFilePathForFile(File)} to resolve files to paths and vice versa. Returns null by default.
	 * 
	 * See {@link LocalFilePart} for more info
	 */
	default File getFileThatRepresentsRootOfFileSystem()
	{
		// With this default, getFilePartForPath returns null.
		return null;
	}

	/**
	 * Get a LocalFilePart for the given path within this filesystem, or null if there is no file that represents the root of this
	 * filesystem.
	 */
	default LocalFilePart getFilePartForPath(final FilePath filePath)
	{
		// A LocalFilePart is created only when a root file exists. The root file itself is not
		// passed on, only this file system and the path.
		final File fileThatRepresentsRootOfFileSystem = getFileThatRepresentsRootOfFileSystem();
		if (fileThatRepresentsRootOfFileSystem == null)
			return null;
		return new LocalFilePart(this, filePath);
	}

	Path getNioPathForPath(FilePath path);

	URI getURIForPath(FilePath path);

	URI getCanonicalURIForPath(FilePath path);

	/**
	 * Ask the filesystem if a specific file could be a remote file. If so then the file shouldn't be accessed directly without
	 * providing a fall-back mechanism such as a local cache.
	 */
	boolean couldFileBeRemote(FilePath path);

	/**
	 * Ask the file system if it makes sense to cache files below the given path locally. Note that this doesn't mean that every
	 * single file below the given path benefits from being cached; use makesSenseToCacheLocally for single files. It is
	 * recommended to first call makesSenseToCacheSomeFilesBelowLocally as an optimization step.
	 */
	boolean makesSenseToCacheSomeFilesBelowLocally(FilePath path);

	/**
	 * Ask the file system if it makes sense to cache a specific file locally. See also
	 * {@link #makesSenseToCacheSomeFilesBelowLocally(FilePath)}, which should be called first.
	 */
	boolean makesSenseToCacheLocally(FilePath path);

	/**
	 * Open a file for writing using the given options.
	 */
	OutputStream openForWriting(FilePath path, WriteOpenOptions options) throws IOException;

	/**
	 * Open a file for reading using the given options.
	 */
	FileContents openForReading(FilePath path, ReadOpenOptions options, byte[] fileInfoBuffer) throws IOException;

	/**
	 * Some FileSystems don't offer listing the contents of a given directory. In those cases the user can however ask for the
	 * existence of a given path.
	 */
	boolean canListDirectoryContents();

	/**
	 * requiredFileInfoFields names the FileInfo fields the visitor needs filled for each file it
	 * is given.
	 */
	void visitFileHierarchy(FilePath from, Set<FileSystemVisitorFlag> flags, Set<FileInfoField> requiredFileInfoFields,
		FileSystemVisitor visitor) throws IOException;

	/**
	 * Returns a VFSFile that represents the root of this filesystem.
	 */
	VFSFile getRoot();

	/**
	 * If true is returned then this FileSystem can not exist exclusively in memory without any disk-backing. Do note that this
	 * value is allowed to change between calls.
	 */
	boolean mustBeClosed();

	/**
	 * Copy the file specified by sourcePath within this filesystem to targetPath in target filesystem.
	 */
	void copyFileTo(FileSystem targetFileSystem, FilePath sourcePath, FilePath targetPath) throws IOException;

	/**
	 * Move the file specified by sourcePath within this filesystem to targetPath in target filesystem.
	 */
	void moveFileTo(FileSystem targetFileSystem, FilePath sourcePath, FilePath targetPath) throws IOException;

	/**
	 * Copy the directory specified by sourcePath within this filesystem, including files it contains and files in subdirs to
	 * targetPath in target filesystem.
	 */
	void copyDirectoryContentsTo(FileSystem targetFileSystem, FilePath sourcePath, FilePath targetPath) throws IOException;

	/**
	 * Close the filesystem, and all resources owned by it.
	 * 
	 * The caller must ensure that the filesystem is not going to be used after this method has been called. The caller must also
	 * ensure that no file in the filesystem is in use.
	 */
	void close() throws IOException;

	/**
	 * Rename the given path to newName.
	 */
	void rename(final FilePath path, final String newName) throws IOException;

	/**
	 * Sets the file to be writable or not.
	 */
	void setIsWritable(final FilePath path, final boolean isWritable, final boolean ownerOnly) throws IOException;

	// -------------------------

	/**
	 * Returns everything as read from file at path.
	 */
	byte[] getContents(final FilePath path) throws IOException;

	/**
	 * Returns {@code true} if the file under path is known to be hidden. Such files should not be shown to the user.
	 */
	boolean isHidden(final FilePath path);

	/**
	 * Returns the short human friendly name for this filesystem.
	 */
	String getHumanFriendlyName();

	/**
	 * Returns a human friendly filesystem location, suitable for presenting to the user so they understand where the filesystem
	 * is found.
	 */
	String getHumanFriendlyLocation(FilePath path);

	// -------------------------

	/**
	 * Register some object with this FileSystem. How the object is used depends on the way the filesystem works. It is acceptable
	 * for a filesystem to not hold the object but instead to discard it. Registration should only be done on paths where
	 * {@link #isFile(FilePath)} is true.
	 * 
	 * @return {@code true} if the registration was handled or {@code false} if the registration was unhandled.
	 */
	boolean register(final FilePath path, final Object object);
}
