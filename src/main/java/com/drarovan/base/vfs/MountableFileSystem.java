/*
 * Builds one virtual file system out of whole file systems mounted under path prefixes and single
 * files mounted at exact paths. Mounts are added first, then finishedMountingFileSystems() freezes
 * them and computes the read-only and listability flags that later queries report. Most path
 * operations first check for a single file mounted at exactly that path and answer or refuse from
 * it. Otherwise they find the first mounted file system whose mount point equals or contains the
 * path, and forward the call with the path rewritten relative to that mount point. Paths that are
 * neither mounted nor inside a mount only exist as implied directories above mount points.
 */
package com.drarovan.base.vfs;

import static com.drarovan.projects.BaseVfsCoreProject.nick;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Allows a file system to be composed such that some paths refer to subfiles
 * of other file
 * systems. Typically, after constructing a MountableFileSystem, you'd mount
 * some other directories
 * and files, and then call finishedMountingFileSystems(). After that point new
 * mounts may not be
 * added. The file system is only read-only if all mounted file systems are
 * read-only.
 */
public class MountableFileSystem extends AbstractFileSystem {
	public MountableFileSystem() {
	}

	@Override
	public String getHumanFriendlyName() {
		return "mountable file system";
	}

	/**
	 * Mounts a file system whose directories will occur below the given path.
	 * For example, if you
	 * mount a filesystem with mount point path "Foo/Bar", then the file
	 * "/Foo/Bar/Baz/Subba"
	 * will map to the file path "Baz/Subba" in the given 'fileSystem' input.
	 * You probably wish to
	 * do this for a number of directories, and then call
	 * finishedMountingFileSystems(). After that
	 * point new mounts cannot be added.
	 *
	 * With assertions enabled, mounting fails if the mount point is equal to
	 * or below the mount
	 * point of an already mounted file system or mounted file.
	 *
	 * If 'closeFileSystemWhenClosed' is true and the file system must be
	 * closed, it is recorded
	 * to be closed together with this file system.
	 */
	public void mountFileSystem(FilePath mountPoint, FileSystem fileSystem,
			boolean closeFileSystemWhenClosed) {
		// The asserted conditions are this method's preconditions: a non-null mount point and file
		// system, no clash with earlier mounts, and mounting not yet finished.
		assert nick(mountPoint != null);
		assert nick(checkMountPointNotInsideExistingMountPoint(mountPoint));
		assert nick(fileSystem != null);
		assert nick(!mHasFinishedMountingFileSystems);

		// Only file systems that ask to be closed and whose caller hands over closing are
		// recorded; anything else must be closed by its owner.
		if (closeFileSystemWhenClosed && fileSystem.mustBeClosed())
			mFileSystemsToCloseWhenClosing.add(fileSystem);

		// Registration order matters, because path lookup takes the first file system whose mount
		// point matches.
		mMountedFileSystems.add(new MountedEntry<FileSystem>(mountPoint,
				fileSystem));
	}

	/**
	 * Mounts a file at the given path.
	 */
	public void mountFile(FilePath mountPoint,
			MountableFile mountableFile) {
		assert nick(mountPoint != null);
		assert nick(checkMountPointNotInsideExistingMountPoint(mountPoint));
		assert nick(mountableFile != null);
		assert nick(!mHasFinishedMountingFileSystems);

		// The file is stored under its exact mount point; lookups match it only by equality, never
		// as a prefix.
		mMountableFiles.add(new MountedEntry<MountableFile>(mountPoint,
				mountableFile));
	}

	/**
	 * Mounts the given in-memory data as a file at the given path.
	 */
	public final void mountFile(FilePath mountPoint, final byte[] data,
			final long lastModifiedTime) {
		// The wrapper captures the array itself, so later changes to 'data' by the caller show up
		// in length, reads and getContents().
		mountFile(mountPoint, new MountableFile() {
			@Override
			public long getLastModifiedTime() throws IOException {
				return lastModifiedTime;
			}

			@Override
			public long getLength() {
				return data.length;
			}

			@Override
			public FileContents openForReading(ReadOpenOptions options,
					byte[] cacheToken) throws IOException {
				long offset = options.getOffset();
				// An offset equal to the length is allowed and gives an empty stream. For 10 bytes
				// at offset 4, the stream yields the last 6 bytes, while the reported length stays
				// 10.
				if (offset > data.length) {
					throw new IOException("Offset beyond end of file");
				}
				InputStream inputStream = new ByteArrayInputStream(data,
						(int) offset, data.length - (int) offset);

				FileInfo fileInfo = new FileInfo();
				fileInfo.setIsFile(true);
				fileInfo.setCanRead(true);
				fileInfo.setIsDirectory(false);
				fileInfo.setLength(data.length);
				fileInfo.setLastModifiedTime(lastModifiedTime);

				return new FileContents(inputStream, fileInfo);
			}

			@Override
			public byte[] getContents() {
				return data;
			}
		});
	}

	/**
	 * Mounts the given VFS file at the given path.
	 */
	public final void mountFile(FilePath mountPoint, final VFSFile file) {
		assert nick(!file.exists() || file.isFile());
		// Each method forwards to 'file' at call time, so length, modification time and contents
		// follow the current state of the underlying file, not a snapshot.
		mountFile(mountPoint, new MountableFile() {
			@Override
			public long getLastModifiedTime() throws IOException {
				return file.getLastModifiedTime();
			}

			@Override
			public long getLength() throws IOException {
				return file.getLength();
			}

			@Override
			public FileContents openForReading(ReadOpenOptions options,
					byte[] cacheToken) throws IOException {
				return file.openForReading(options, cacheToken);
			}

			@Override
			public File getFile() {
				return file.asFile();
			}

			@Override
			public boolean makesSenseToCacheLocally() {
				return file.makesSenseToCacheLocally();
			}

			@Override
			public boolean register(Object callbackData) {
				return file.register(callbackData);
			}
		});
	}

	/**
	 * Mounts the given local file at the given path.
	 */
	public final void mountFile(FilePath mountPoint, File file) {
		assert nick(!file.isDirectory());
		// A local File is adapted through VFSFile.get and then mounted like any other VFS file,
		// under the same preconditions.
		mountFile(mountPoint, VFSFile.get(file));
	}

	/**
	 * Call this when you are finished mounting files/file systems.
	 */
	public void finishedMountingFileSystems() {
		// Must run exactly once, after all mounts; the path lookups and the flag getters assert
		// that it has run.
		assert nick(!mHasFinishedMountingFileSystems);
		mHasFinishedMountingFileSystems = true;
		// Read-only?
		boolean isReadOnly = true;
		// List directory?
		boolean canListDirContents = true;
		// Only mounted file systems count toward the flags; single mounted files are ignored. With
		// no file systems mounted, both flags stay true. With one read-only and one writable file
		// system, the result is not read-only. If either one cannot list directories, the result
		// cannot list directories.
		for (MountedEntry<FileSystem> entry : mMountedFileSystems) {
			FileSystem fileSystem = entry.getEntry();
			if (!fileSystem.isReadOnly())
				isReadOnly = false;
			if (!fileSystem.canListDirectoryContents())
				canListDirContents = false;
		}
		mIsReadOnly = isReadOnly;
		mCanListDirectoryContents = canListDirContents;
	}

	@Override
	public boolean isReadOnly() {
		assert nick(mHasFinishedMountingFileSystems);
		return mIsReadOnly;
	}

	@Override
	public VFSFile getWritableFile(FilePath path) {
		// A mounted single file yields a handle on this composite file system at the outer path.
		// Any write through it comes back here, where write operations on mounted files throw.
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return new VFSFile(this, path);
		// For a path inside a mounted file system, the inner system creates the file using the
		// rewritten inner path. Unmounted paths give null.
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		if (f != null)
			return f.mFileSystem.getWritableFile(f.mFilePath);
		return null;
	}

	@Override
	public boolean canRead(FilePath path) {
		assert nick(mHasFinishedMountingFileSystems);
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return true;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.canRead(f.mFilePath) : false;
	}

	@Override
	public boolean canWrite(FilePath path) {
		assert nick(mHasFinishedMountingFileSystems);
		MountableFile mountableFile = getMountableFile(path);
		// A mounted single file is always reported as not writable, whatever the underlying file
		// allows.
		if (mountableFile != null)
			return false;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.canWrite(f.mFilePath) : false;
	}

	@Override
	public boolean canListDirectoryContents() {
		assert nick(mHasFinishedMountingFileSystems);
		return mCanListDirectoryContents;
	}

	@Override
	public void listChildren(FilePath path, Collection<String> childNames)
			throws IOException {
		// Listing has three cases: a mounted file is an error, a path inside a mounted file system
		// is listed by that system, and anything else is built from mount points lying below the
		// path.
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			throw new IOException("Cannot list contents of a file");
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		if (f != null) {
			f.mFileSystem.listChildren(f.mFilePath, childNames);
			return;
		}

		// The set removes duplicates. Mounts "A/B/C" and "A/B/D" listed at "A" both give the child
		// "B", so it is added only once.
		Set<String> childNamesSet = new HashSet<String>();
		// Is anything mounted below 'path'?
		boolean foundSomethingMountedAtPath = false;
		for (MountedEntry<MountableFile> entry : mMountableFiles) {
			FilePath mountPoint = entry.getMountPoint();
			if (mountPoint.isBelow(path)) {
				foundSomethingMountedAtPath = true;
				// Only the first part of the remainder is a direct child. Listing "A" with a mount
				// at "A/B/C" gives the remainder "B/C" and the child "B".
				FilePath pathBelow = mountPoint.getPathBelow(path);
				String childName = pathBelow.getFirstPathPart();
				assert nick(childName != null);
				assert nick(!childName.isEmpty());
				childNamesSet.add(childName);
			}
		}
		for (MountedEntry<FileSystem> entry : mMountedFileSystems) {
			FilePath mountPoint = entry.getMountPoint();
			if (mountPoint.isBelow(path)) {
				foundSomethingMountedAtPath = true;
				FilePath pathBelow = mountPoint.getPathBelow(path);
				String childName = pathBelow.getFirstPathPart();
				assert nick(childName != null);
				assert nick(!childName.isEmpty());
				childNamesSet.add(childName);
			}
		}
		// With nothing mounted under the path, it is not an implied directory, so it is reported
		// as missing rather than as empty.
		if (!foundSomethingMountedAtPath) {
			throw new IOException("Directory " + path + " does not exist");
		}
		// Names are appended to the caller's collection without clearing it; order follows HashSet
		// iteration, not mount order.
		childNames.addAll(childNamesSet);
	}

	@Override
	public File getFileForPath(FilePath path) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return mountableFile.getFile();
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.getFileForPath(f.mFilePath) : null;
	}

	@Override
	public LocalFilePart getFilePartForPath(FilePath path) {
		// Mounted single files never offer a local file part, URI or canonical URI. Those come
		// only from mounted file systems.
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return null;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.getFilePartForPath(f.mFilePath)
				: null;
	}

	@Override
	public URI getURIForPath(FilePath path) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return null;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.getURIForPath(f.mFilePath) : null;
	}

	@Override
	public URI getCanonicalURIForPath(FilePath path) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return null;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.getCanonicalURIForPath(f.mFilePath)
				: null;
	}

	@Override
	public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath path) {
		// Single files count only when mounted strictly below 'path'. A file system counts when
		// its mount point equals or lies below 'path', and is then asked about its whole tree from
		// its root.
		for (MountedEntry<MountableFile> entry : mMountableFiles) {
			FilePath mountPoint = entry.getMountPoint();
			MountableFile mountableFile = entry.getEntry();

			if (mountPoint.isBelow(path)
					&& mountableFile.makesSenseToCacheLocally())
				return true;
		}
		for (MountedEntry<FileSystem> entry : mMountedFileSystems) {
			FilePath mountPoint = entry.getMountPoint();
			FileSystem fs = entry.getEntry();

			if ((mountPoint.equals(path) || mountPoint.isBelow(path))
					&& fs.makesSenseToCacheSomeFilesBelowLocally(FilePath.ROOT))
				return true;
		}
		return false;
	}

	@Override
	public boolean makesSenseToCacheLocally(FilePath path) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return mountableFile.makesSenseToCacheLocally();
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.makesSenseToCacheLocally(f.mFilePath)
				: false;
	}

	@Override
	public FilePath getFilePathForFile(File file) {
		// Single files are matched first, by File equality with the file they expose. File systems
		// are then tried in mount order, and the first one that recognises the file wins.
		assert nick(mHasFinishedMountingFileSystems);
		for (MountedEntry<MountableFile> entry : mMountableFiles) {
			FilePath mountPoint = entry.getMountPoint();
			MountableFile mountableFile = entry.getEntry();
			if (file.equals(mountableFile.getFile()))
				return mountPoint;
		}
		for (MountedEntry<FileSystem> entry : mMountedFileSystems) {
			FilePath mountPoint = entry.getMountPoint();
			FileSystem fs = entry.getEntry();
			FilePath filePath = fs.getFilePathForFile(file);
			if (filePath != null)
				return mountPoint.descend(filePath);
		}
		return null;
	}

	@Override
	protected boolean existsImpl(FilePath path) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return true;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		// For a mount point itself, the inner system is asked about its ROOT path, so existence
		// depends on that system.
		return (f != null) ? f.mFileSystem.exists(f.mFilePath) : false;
	}

	@Override
	protected boolean isFileImpl(FilePath path) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return true;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		return f != null ? f.mFileSystem.isFile(f.mFilePath) : false;
	}

	@Override
	protected boolean isDirectoryImpl(FilePath path) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return false;
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		if (f != null)
			return f.mFileSystem.isDirectory(f.mFilePath);

		// 'path' appears to be a directory if there is something mounted below
		// it.
		for (MountedEntry<MountableFile> entry : mMountableFiles) {
			FilePath mountPoint = entry.getMountPoint();
			if (mountPoint.isBelow(path))
				return true;
		}
		for (MountedEntry<FileSystem> entry : mMountedFileSystems) {
			FilePath mountPoint = entry.getMountPoint();
			if (mountPoint.isBelow(path))
				return true;
		}
		return false;
	}

	@Override
	protected void readFileInfoImpl(FilePath path,
			Set<FileInfoField> fields, FileInfo fileInfo) throws IOException {
		// The requested 'fields' are not used for mounted files. All their info fields are filled
		// in, including canWrite set to false.
		MountableFile mountableFile = getMountableFile(path);
		// Mountable File
		if (mountableFile != null) {
			fileInfo.setIsFile(true);
			fileInfo.setIsDirectory(false);
			fileInfo.setLastModifiedTime(mountableFile.getLastModifiedTime());
			fileInfo.setLength(mountableFile.getLength());
			fileInfo.setCanRead(true);
			fileInfo.setCanWrite(false);
			return;
		}

		// Mounted File System
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		f.mFileSystem.readFileInfo(f.mFilePath, fields, fileInfo);
	}

	@Override
	protected long getFileLengthImpl(FilePath path) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return mountableFile.getLength();
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		return f.mFileSystem.getFileLength(f.mFilePath);
	}

	@Override
	public long getLastModifiedTime(FilePath path) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return mountableFile.getLastModifiedTime();
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		return f.mFileSystem.getLastModifiedTime(f.mFilePath);
	}

	@Override
	protected void createEmptyFileImpl(FilePath path) throws IOException {
		// All mutating operations refuse mounted single files with an IOException. Only paths
		// inside a mounted file system can be created, deleted, written or renamed.
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			throw new IOException("Cannot create empty file at path " + path);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		f.mFileSystem.createEmptyFile(f.mFilePath);
	}

	@Override
	protected void deleteFileImpl(FilePath path) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			throw new IOException("Cannot delete file mounted at path " + path);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		f.mFileSystem.deleteFile(f.mFilePath);
	}

	@Override
	protected void deleteDirectoryImpl(FilePath path) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			throw new IOException("Not a directory " + path);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		f.mFileSystem.deleteDirectory(f.mFilePath);
	}

	@Override
	protected void createDirectoryImpl(FilePath path) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			throw new IOException("Cannot create directory at path " + path);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		f.mFileSystem.createDirectory(f.mFilePath);
	}

	@Override
	protected OutputStream openForWritingImpl(FilePath path,
			WriteOpenOptions options) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			throw new IOException("Cannot write to file at path " + path);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		return f.mFileSystem.openForWriting(f.mFilePath, options);
	}

	@Override
	protected FileContents openForReadingImpl(FilePath path,
			ReadOpenOptions options, byte[] cacheToken) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return mountableFile.openForReading(options, cacheToken);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		return f.mFileSystem.openForReading(f.mFilePath, options, cacheToken);
	}

	@Override
	public boolean register(FilePath path, Object callbackData) {
		MountableFile mountableFile = getMountableFile(path);
		if (mountableFile != null)
			return mountableFile.register(callbackData);
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(path);
		if (f != null)
			return f.mFileSystem.register(f.mFilePath, callbackData);
		return false;
	}

	@Override
	public void copyFileTo(FileSystem sourceFileSystem, FilePath sourcePath,
			FilePath destPath) throws IOException {
		// Only the destination is resolved here. The source path is passed through unchanged, to
		// be read from 'sourceFileSystem' by the mounted system.
		MountableFile mountableFile = getMountableFile(destPath);
		if (mountableFile != null)
			throw new IOException("Cannot write to file at path " + destPath);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(destPath);
		f.mFileSystem.copyFileTo(sourceFileSystem, sourcePath, f.mFilePath);
	}

	@Override
	public void moveFileTo(FileSystem sourceFileSystem, FilePath sourcePath,
			FilePath destPath) throws IOException {
		MountableFile mountableFile = getMountableFile(destPath);
		if (mountableFile != null)
			throw new IOException("Cannot write to file at path " + destPath);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(destPath);
		f.mFileSystem.moveFileTo(sourceFileSystem, sourcePath, f.mFilePath);
	}

	@Override
	public void rename(FilePath filePath, String newName) throws IOException {
		MountableFile mountableFile = getMountableFile(filePath);
		if (mountableFile != null)
			throw new IOException("Cannot rename file at path " + filePath);
		// The new name goes to the inner file system unchanged. A mount point itself maps to the
		// inner ROOT, and the rename is made there.
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(filePath);
		f.mFileSystem.rename(f.mFilePath, newName);
	}

	@Override
	public void copyDirectoryContentsTo(FileSystem sourceFileSystem,
			FilePath sourcePath, FilePath destPath) throws IOException {
		MountableFile mountableFile = getMountableFile(destPath);
		if (mountableFile != null)
			throw new IOException(
					"Cannot copy directory contents to file at path "
							+ destPath);
		FilePathUnderMountPoint f = getFilePathUnderMountPoint(destPath);
		f.mFileSystem.copyDirectoryContentsTo(sourceFileSystem, sourcePath,
				f.mFilePath);
	}

	@Override
	public void setIsWritable(FilePath path, boolean value,
			boolean forAllUsers) throws IOException {
		MountableFile mountableFile = getMountableFile(path);
		// Asking for a mounted file to become read-only is accepted without doing anything, since
		// it already reports as not writable. Only asking to make it writable fails.
		if (mountableFile != null) {
			if (value)
				throw new IOException("Cannot make file writable at path  "
						+ path);
			return;
		}

		FilePathUnderMountPoint f = getFilePathUnderMountPoint(path);
		f.mFileSystem.setIsWritable(f.mFilePath, value, forAllUsers);
	}

	@Override
	public byte[] getContents(FilePath filePath) throws IOException {
		MountableFile mountableFile = getMountableFile(filePath);
		// In-memory mounts return their own array. VFS-file mounts rely on MountableFile's own
		// getContents.
		if (mountableFile != null)
			return mountableFile.getContents();

		FilePathUnderMountPoint f = getFilePathUnderMountPoint(filePath);
		return f.mFileSystem.getContents(f.mFilePath);
	}

	@Override
	public void close() throws IOException {
		// The base class is closed first, then the handed-over file systems in mount order. An
		// exception from one stops the loop, so later ones are not closed.
		super.close();
		for (FileSystem fileSystem : mFileSystemsToCloseWhenClosing)
			fileSystem.close();
	}

	/**
	 * Rejects a new mount point that equals or lies below an existing file system or file mount
	 * point. A new point lying above an existing one passes. It returns true so that it can be
	 * used inside an assert.
	 */
	private boolean checkMountPointNotInsideExistingMountPoint(
			FilePath mountPoint) {
		for (MountedEntry<FileSystem> entry : mMountedFileSystems) {
			FilePath existingMountPoint = entry.getMountPoint();
			if (mountPoint.equals(existingMountPoint)
					|| mountPoint.isBelow(existingMountPoint))
				assert nick(false);
		}
		for (MountedEntry<MountableFile> entry : mMountableFiles) {
			FilePath existingMountPoint = entry.getMountPoint();
			if (mountPoint.equals(existingMountPoint)
					|| mountPoint.isBelow(existingMountPoint))
				assert nick(false);
		}
		return true;
	}

	private FilePathUnderMountPoint getFilePathUnderMountPointIfExists(
			FilePath filePath) {
		assert nick(mHasFinishedMountingFileSystems);
		// Mount order decides ties, and the first matching entry is returned. Mounted single files
		// are not considered here.
		for (MountedEntry<FileSystem> entry : mMountedFileSystems) {
			FilePath mountPoint = entry.getMountPoint();
			FileSystem fileSystem = entry.getEntry();
			// A path equal to the mount point maps to the inner ROOT. With "Foo/Bar" mounted,
			// "Foo/Bar/Baz/Subba" maps to "Baz/Subba" in that file system.
			if (filePath.equals(mountPoint))
				return new FilePathUnderMountPoint(fileSystem, FilePath.ROOT);
			if (filePath.isBelow(mountPoint)) {
				return new FilePathUnderMountPoint(fileSystem, filePath
						.getPathBelow(mountPoint));
			}
		}
		return null;
	}

	public FilePathUnderMountPoint getFilePathUnderMountPoint(FilePath filePath)
			throws IOException {
		// A throwing variant, used where an unmounted path must be an error rather than a false or
		// null answer.
		FilePathUnderMountPoint f = getFilePathUnderMountPointIfExists(filePath);
		if (f == null)
			throw new IOException("File not found under any mount points: "
					+ filePath);
		return f;
	}

	// Find if there is a mountable file mounted at (the) given 'path'
	private MountableFile getMountableFile(FilePath path) {
		// Linear scan using exact path equality. When two files share a point, the first mounted
		// wins, since only the assertions check for clashes.
		for (MountedEntry<MountableFile> entry : mMountableFiles) {
			if (entry.getMountPoint().equals(path))
				return entry.getEntry();
		}
		return null;
	}

	/**
	 * Pairs a mounted file system with a path already rewritten relative to its mount point, ready
	 * to be passed to that file system.
	 */
	private static class FilePathUnderMountPoint {
		public FilePathUnderMountPoint(FileSystem fileSystem, FilePath filePath) {
			mFileSystem = fileSystem;
			mFilePath = filePath;
		}

		private final FileSystem mFileSystem;
		private final FilePath mFilePath;
	}

	/**
	 * An immutable pairing of a mount point with the file system or file mounted there.
	 */
	private static class MountedEntry<T> {
		public MountedEntry(FilePath mountPoint, T entry) {
			mMountPoint = mountPoint;
			mEntry = entry;
		}

		public FilePath getMountPoint() {
			return mMountPoint;
		}

		public T getEntry() {
			return mEntry;
		}

		private final FilePath mMountPoint;
		private final T mEntry;
	}

	/**
	 * Kept in registration order; lookups and listing scan this list linearly.
	 */
	private final List<MountedEntry<FileSystem>> mMountedFileSystems = new ArrayList<MountedEntry<FileSystem>>();
	private final List<MountedEntry<MountableFile>> mMountableFiles = new ArrayList<MountedEntry<MountableFile>>();
	/**
	 * A subset of the mounted file systems, closed by close() after the base class.
	 */
	private final List<FileSystem> mFileSystemsToCloseWhenClosing = new ArrayList<FileSystem>();

	/**
	 * False during mounting. Set once by finishedMountingFileSystems(), after which mounting is
	 * refused.
	 */
	private boolean mHasFinishedMountingFileSystems;

	/**
	 * Computed from the mounted file systems when mounting finishes. Only meaningful after that
	 * point, which isReadOnly() and canListDirectoryContents() assert.
	 */
	private boolean mIsReadOnly;
	private boolean mCanListDirectoryContents;
}
