/*
 * Wraps another FileSystem and keeps per-path file info in a map locked on the map itself, so that
 * each field of a path is fetched from the delegate only when a request first needs it. Each map
 * entry is either a FileInfo that grows as new fields are requested, or the IOException from a
 * failed first lookup, which later requests rethrow. exists, isFile, isDirectory, length and
 * modification time all go through getFileInfo and so share the cache. exists, isFile and
 * isDirectory answer the root directly and turn any IOException into false.
 */
package com.drarovan.base.vfs;

import static com.drarovan.projects.BaseVfsCoreProject.nick;

import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Set;

public class FileInfoCachingFileSystem extends DelegatingFileSystem
{
	public static FileInfoCachingFileSystem create(final FileSystem delegate)
	{
		return new FileInfoCachingFileSystem(delegate);
	}

	protected FileInfoCachingFileSystem(final FileSystem delegate)
	{
		super(delegate);
	}

	@Override
	public FileSystem createSubFileSystem(final FilePath belowPath)
	{
		// Passes this wrapper, not the delegate, as the parent of the sub file system.
		return SubFileSystem.create(this, belowPath);
	}

	// -- file info -----------------------------------

	@Override
	public final FileInfo getFileInfo(final FilePath path, final Set<FileInfoField> requiredFields) throws IOException
	{
		// Hands back a fresh FileInfo filled from the cache, not the cached instance itself.
		final FileInfo fileInfo = new FileInfo();
		readFileInfo(path, requiredFields, fileInfo);
		return fileInfo;
	}

	@Override
	public void readFileInfo(final FilePath path, final Set<FileInfoField> requiredFields, final FileInfo fileInfo) throws IOException
	{
		final FileInfo cachedFileInfo = readAndCacheFileInfo(path, requiredFields);
		// The cached entry stays with the cache; the caller's object only receives a copy of its
		// fields.
		fileInfo.copy(cachedFileInfo);
	}

	/**
	 * Has three outcomes: a full hit returns the cached entry; a partial hit fetches only the
	 * missing fields and merges them into that entry; a miss fetches all requested fields and
	 * stores either the result or the exception. For example, if the entry holds IS_FILE and
	 * LENGTH is also requested, the missing set is {LENGTH}, and only LENGTH is asked of the
	 * delegate and copied in.
	 */
	private FileInfo readAndCacheFileInfo(final FilePath path, final Set<FileInfoField> requiredFields) throws IOException
	{
		assert nick(requiredFields != null);

		FileInfo cachedFileInfo = null;
		Set<FileInfoField> missingCachedFields = null;

		// Only the map lookup happens under the lock; the delegate calls below run outside it, so
		// other threads can still read the cache meanwhile.
		synchronized (mFileInfoCache)
		{
			final Object value = mFileInfoCache.get(path);

			if (value != null)
			{
				// A non-FileInfo entry is a failure stored by an earlier miss; it is rethrown
				// without asking the delegate again.
				if (!(value instanceof FileInfo))
				{
					assert nick(value instanceof IOException);
					throw (IOException)value;
				}

				final FileInfo fileInfo = (FileInfo)value;
				final Set<FileInfoField> missingFields = fileInfo.getMissingFields(requiredFields);
				if (missingFields.isEmpty())
					return fileInfo;

				cachedFileInfo = fileInfo;
				missingCachedFields = missingFields;
			}
		}

		if (missingCachedFields != null)
		{
			assert nick(cachedFileInfo != null);
			assert nick(!cachedFileInfo.hasFields(requiredFields));
			assert nick(!requiredFields.isEmpty());
			assert nick(!missingCachedFields.isEmpty());

			// If this call throws, the exception propagates and the partial entry stays as it was,
			// without a failure being stored.
			final FileInfo fileInfoWithMissingFields = mDelegate.getFileInfo(path, missingCachedFields);

			synchronized (mFileInfoCache)
			{
				// The merge writes into the shared cached instance, so it takes the lock again.
				for (final FileInfoField missingField : missingCachedFields)
					missingField.copyField(fileInfoWithMissingFields, cachedFileInfo);
			}

			return cachedFileInfo;
		}

		assert nick(missingCachedFields == null);

		final FileInfo fileInfo = new FileInfo();

		try
		{
			// Cache miss: the delegate fills a fresh object with exactly the requested fields.
			mDelegate.readFileInfo(path, requiredFields, fileInfo);
		}
		catch (final IOException e)
		{
			synchronized (mFileInfoCache)
			{
				// Caching the failure makes every later request for this path fail the same way.
				mFileInfoCache.put(path, e);
			}
			throw e;
		}

		synchronized (mFileInfoCache)
		{
			// If another thread stored an entry for this path in the meantime, this overwrites it.
			mFileInfoCache.put(path, fileInfo);
		}

		return fileInfo;
	}

	@Override
	public final boolean isDirectory(final FilePath path)
	{
		assert nick(path != null);

		// The root is always a directory and never needs a lookup.
		if (path.isRoot())
			return true;

		return isDirectoryImpl(path);
	}

	protected boolean isDirectoryImpl(final FilePath path)
	{
		try
		{
			// Any IOException, including a cached failure, reads as "not a directory".
			return getFileInfo(path, EnumSet.of(FileInfoField.IS_DIRECTORY)).isDirectory();
		}
		catch (final IOException e)
		{
			return false;
		}
	}

	@Override
	public final boolean isFile(final FilePath path)
	{
		assert nick(path != null);

		// The root is never a file.
		if (path.isRoot())
			return false;

		return isFileImpl(path);
	}

	protected boolean isFileImpl(final FilePath path)
	{
		try
		{
			return getFileInfo(path, EnumSet.of(FileInfoField.IS_FILE)).isFile();
		}
		catch (final IOException e)
		{
			return false;
		}
	}

	@Override
	public final long getFileLength(final FilePath path) throws IOException
	{
		assert nick(path != null);
		return getFileLengthImpl(path);
	}

	protected long getFileLengthImpl(final FilePath path) throws IOException
	{
		// Unlike the boolean queries, a failed lookup here propagates to the caller.
		return getFileInfo(path, EnumSet.of(FileInfoField.LENGTH)).getLength();
	}

	@Override
	public long getLastModifiedTime(final FilePath path) throws IOException
	{
		return getFileInfo(path, EnumSet.of(FileInfoField.LAST_MODIFIED_TIME)).getLastModifiedTime();
	}

	@Override
	public final boolean exists(final FilePath path)
	{
		assert nick(path != null);

		if (path.isRoot())
			return true;

		return existsImpl(path);
	}

	protected boolean existsImpl(final FilePath path)
	{
		try
		{
			// Both flags are requested in one call, so a single delegate lookup fills both.
			final FileInfo fileInfo = getFileInfo(path, EnumSet.of(FileInfoField.IS_FILE, FileInfoField.IS_DIRECTORY));
			return fileInfo.isFile() || fileInfo.isDirectory();
		}
		catch (final IOException e)
		{
			return false;
		}
	}

	// ===================================================================================================================================

	private final HashMap<FilePath, Object> mFileInfoCache = new HashMap<>();
}
