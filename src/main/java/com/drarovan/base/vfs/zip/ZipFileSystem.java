/*
 * Exposes the entries of a zip archive as a read-only file system backed by java.util.zip.ZipFile,
 * which stays open until close. Creation needs a local file, so a VFS file without one is first
 * copied to a temporary file that close deletes again. Directories are derived from entry names: a
 * path counts as a directory when some entry name continues it with '/', so folders never stored
 * as entries are still listed and reported. Existence, directory and listing checks scan every
 * entry, while file checks, reading and metadata use direct entry lookups by path.
 */
package com.drarovan.base.vfs.zip;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.vfs.AbstractReadOnlyFileSystem;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.ReadOpenOptions;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class ZipFileSystem extends AbstractReadOnlyFileSystem
{
	public static ZipFileSystem create (VFSFile file) throws IOException
	{
		File localFile = file.asFile ();
		boolean shouldDeleteFile = false;
		
		if (localFile == null)
		{
			// Temporary copy for sources that have no local file; it is deleted on close via the
			// flag, or right away if copying fails.
			localFile = File.createTempFile ("zip-fs", "");

			try
			{
				file.copyFileTo (localFile);
				shouldDeleteFile = true;
			}
			catch (IOException e)
			{
				localFile.delete ();
				throw e;
			}
		}
		
		return new ZipFileSystem (file, localFile, shouldDeleteFile);
	}

	public static ZipFileSystem create (File file) throws ZipException, IOException
	{
		// The caller's file is passed with the flag false, so close never deletes it.
		return new ZipFileSystem (VFSFile.getRequired (file), file, false);

	}
	
	private ZipFileSystem (VFSFile vfsFile, File file, boolean shouldDeleteFileWhenClosed) throws ZipException, IOException
	{
		mVFSFile = vfsFile;
		mFile = file;
		mZipFile = new ZipFile (file);
		mShouldDeleteFileWhenClosed = shouldDeleteFileWhenClosed;
	}

	@Override
	public String getHumanFriendlyName ()
	{
		return "zip file contents for " + mVFSFile.getHumanFriendlyLocation ();
	}

	@Override
	public String getHumanFriendlyLocation (FilePath filePath)
	{
		return filePath.getPath () + " in " + mVFSFile.getHumanFriendlyLocation ();
	}

	public File getFile ()
	{
		return mFile;
	}
	
	@Override
	public boolean mustBeClosed ()
	{
		return true;
	}

	@Override
	public void close () throws IOException
	{
		// The ZipFile is closed before its backing file is deleted.
		super.close ();

		mZipFile.close ();
		
		if (mShouldDeleteFileWhenClosed)
			mFile.delete ();
	}

	@Override
	public boolean canRead (FilePath path)
	{
		final String pathString = path.getPath ();
		// Any entry with this exact name counts as readable, including explicit directory entries.
		final ZipEntry entry = mZipFile.getEntry (pathString);
		
		if (entry == null)
			return false;

		return true;
	}

	@Override
	public boolean canListDirectoryContents ()
	{
		return true;
	}

	@Override
	public void listChildren (FilePath path, Collection<String> childNames) throws IOException
	{
		final Enumeration<? extends ZipEntry> entries = mZipFile.entries ();

		boolean foundEmptyDir = false;
		// An explicit entry named "path/" lets an empty directory be listed without error.
		final String emptyDirPath = path.getPath () + "/";
		boolean hadEntries = false;
		
		while (entries.hasMoreElements ())
		{
			hadEntries = true;
			
			final ZipEntry entry = entries.nextElement ();
			final String entryPath = entry.getName ();

			if (entryPath.equals (emptyDirPath))
				foundEmptyDir = true;
			
			// At the root, each entry contributes its first name segment; for example, "a/b/c" and
			// "a/d" both yield "a", which is added once.
			if (path.isRoot ())
			{
				final int nextSlash = entryPath.indexOf ('/');
				final String childName;
				
				if (nextSlash < 0)
					childName = entryPath;
				else
					childName = entryPath.substring (0, nextSlash);

				if (!childNames.contains (childName))
					childNames.add (childName);
			}
			else
			{
				if (entryPath.startsWith (path.getPath ()))
				{
					// Requires a '/' right after the path and at least one more character, so
					// under "a" the entry "a/" adds nothing, "a/b/c" adds "b", and "ab" is
					// skipped.
					if (
						(entryPath.length () > path.getPath ().length () + 1)
						&& (entryPath.charAt (path.getPath ().length ()) == '/')
					)
					{
						final int nextSlash = entryPath.indexOf ('/', path.getPath ().length () + 1);
						final String childName;
						
						if (nextSlash < 0)
							childName = entryPath.substring (path.getPath ().length () + 1);
						else
							childName = entryPath.substring (path.getPath ().length () + 1, nextSlash);
						
						if (!childNames.contains (childName))
							childNames.add (childName);
					}	
				}		
			}
		}
		
		// An archive without any entries lists as an empty root instead of failing.
		if (path.isRoot () && !hadEntries)
			return;

		// The emptiness test is on the caller's collection, so names it already held before the
		// call also count as found.
		if (!foundEmptyDir && childNames.isEmpty ())
			throw new IOException ("Directory \"" + path + "\" does not exist");
	}

	@Override
	protected boolean existsImpl (FilePath path)
	{
		// True for an exact entry, or for any entry starting with "path/", including "path/" itself.
		final Enumeration<? extends ZipEntry> entries = mZipFile.entries ();

		while (entries.hasMoreElements ())
		{
			final ZipEntry entry = entries.nextElement ();
			final String entryPath = entry.getName ();

			if (entryPath.equals (path.getPath ()))
				return true;
			else if (entryPath.startsWith (path.getPath ()))
			{
				if (
					(entryPath.length () > path.getPath ().length ())
					&& (entryPath.charAt (path.getPath ().length ()) == '/')
				)
				{
					return true;
				}
			}
		}
		
		return false;
	}

	@Override
	protected boolean isFileImpl (FilePath path)
	{
		final String pathString = path.getPath ();
		final ZipEntry entry = mZipFile.getEntry (pathString);
		
		if (entry == null)
			return false;
		
		return true;
	}

	@Override
	protected boolean isDirectoryImpl (FilePath path)
	{
		// The first matching entry decides, in archive order: an exact name means a file and gives
		// false, while a name continuing with '/' gives true.
		final Enumeration<? extends ZipEntry> entries = mZipFile.entries ();

		while (entries.hasMoreElements ())
		{
			final ZipEntry entry = entries.nextElement ();
			final String entryPath = entry.getName ();

			if (entryPath.equals (path.getPath ()))
				return false;
			else if (entryPath.startsWith (path.getPath ()))
			{
				if (
					(entryPath.length () > path.getPath ().length ())
					&& (entryPath.charAt (path.getPath ().length ()) == '/')
				)
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	protected long getFileLengthImpl (FilePath path) throws IOException
	{
		final ZipEntry entry = mZipFile.getEntry (path.getPath ());
		if (entry == null)
			throw new IOException ("No entry with path " + path + " found in zip file");

		// ZipEntry reports -1 when the size is unknown; the length is then counted by reading the
		// entry's data.
		long length = entry.getSize ();
		if (length != -1L)
			return length;
		
		final InputStream input = mZipFile.getInputStream (entry);
		length = getInputStreamLength (input);
		
		return length;
	}
	
	@Override
	public long getLastModifiedTime (FilePath path) throws IOException
	{
		final ZipEntry entry = mZipFile.getEntry (path.getPath ());
		if (entry == null)
			throw new IOException ("No entry with path " + path + " found in zip file");
		
		long lastModifiedTime = entry.getTime ();
		if (lastModifiedTime != -1L)
			return lastModifiedTime;
		
		// An unknown entry time falls back to the archive file's own modification time.
		return mFile.lastModified ();
	}

	@Override
	protected void readFileInfoImpl (FilePath path, Set<FileInfoField> fields, FileInfo fileInfo) throws IOException
	{
		final ZipEntry entry = mZipFile.getEntry (path.getPath ());
		
		if (entry == null)
		{
			// null entry may mean we're looking at a directory created by the zipping tool
			// so we test directory-ness first and only throw exception if entry does not
			// exist at all
			
			if (isDirectory (path))
			{
				// Paths that exist only as prefixes of other entries get fixed directory flags and
				// no time or length.
				fileInfo.clear ();
				
				fileInfo.setIsDirectory (true);
				fileInfo.setIsFile (false);
				fileInfo.setCanRead (true);
				fileInfo.setCanWrite (false);
				
				return;
			}
			else
			{
				throw new IOException ("No entry with path " + path + " found in zip file");
			}
		}
	
		initFileInfoFromZipEntry (path, fileInfo, fields, entry);	
	}

	private void initFileInfoFromZipEntry (FilePath path, FileInfo fileInfo, Set<FileInfoField> fields, ZipEntry entry) throws IOException
	{
		assert (BaseVfsCoreProject.nick (path != null));
		assert (BaseVfsCoreProject.nick (fileInfo != null));
		assert (BaseVfsCoreProject.nick (fields != null));
		assert (BaseVfsCoreProject.nick (entry != null));
		
		boolean isDirectory = isZipEntryADirectory (path, entry);

		if (isDirectory)
		{
			fileInfo.clear ();
			
			fileInfo.setIsDirectory (true);
			fileInfo.setIsFile (false);
			fileInfo.setCanRead (true);
			fileInfo.setCanWrite (false);
			
			return;
		}
		else
		{
			fileInfo.setIsFile (true);
			fileInfo.setIsDirectory (false);
			fileInfo.setCanRead (true);
			fileInfo.setCanWrite (false);
		}

		// The entry time is stored whenever it is known. The fallbacks, the archive file's time
		// and reading the whole entry for its length, run only when the caller asked for that
		// field.
		final long lastModifiedTime = entry.getTime ();
		if (lastModifiedTime != -1L)
			fileInfo.setLastModifiedTime (lastModifiedTime);
		else if (fields.contains (FileInfoField.LAST_MODIFIED_TIME))
			fileInfo.setLastModifiedTime (mFile.lastModified ());
		
		final long size = entry.getSize ();
		if (size != -1L)
			fileInfo.setLength (size);
		else if (fields.contains (FileInfoField.LENGTH))
		{
			final InputStream input = mZipFile.getInputStream (entry);
			final long length = getInputStreamLength (input);
			fileInfo.setLength (length);
		}
	}

	private boolean isZipEntryADirectory (FilePath path, final ZipEntry entry)
	{
		assert (BaseVfsCoreProject.nick (path != null));
		assert (BaseVfsCoreProject.nick (entry != null));
		
		// The root is always a directory. Otherwise ZipEntry.isDirectory flags names ending in
		// '/', and a zero-size entry also counts as a directory when other entries lie below it.
		return
			path.isRoot ()
				|| entry.isDirectory ()
				|| ((entry.getSize () == 0) && isDirectory (path));
	}


	@Override
	protected FileContents openForReadingImpl (
		FilePath path, ReadOpenOptions options, byte[] cacheToken
	)
		throws IOException
	{
		try
		{
			final ZipEntry entry = mZipFile.getEntry (path.getPath ());
			if (entry == null)
				throw new IOException ("No entry with path " + path + " found in zip file");
			
			if (isZipEntryADirectory (path, entry))
				throw new IOException (path + " is a directory");
			
			InputStream inputStream = mZipFile.getInputStream (entry);

			final long offset = options.getOffset ();
			// Skips before buffering so the returned stream starts at the requested offset.
			if (offset > 0)
				FileUtilities.skipBytes (inputStream, offset);
			
			if (options.shouldBuffer ())
				inputStream = new BufferedInputStream (inputStream);
	
			final FileInfo fileInfo = new FileInfo ();
			// Metadata uses the caller's requested fields, so an unknown length may be computed by
			// reading the entry a second time.
			initFileInfoFromZipEntry (path, fileInfo, options.getFieldsInterestedIn (), entry);
			
			return new FileContents (inputStream, fileInfo);
		}
		catch (IllegalStateException e)
		{
			// ZipFile throws IllegalStateException once it has been closed; this turns it into the
			// declared IOException.
			throw new IOException (e);
		}
	}

	@Override
	public File getFileThatRepresentsRootOfFileSystem ()
	{
		// This is the local archive file, which may be the temporary copy deleted on close.
		return mFile;
	}
	
	private final File mFile;
	private final VFSFile mVFSFile; 
	private final ZipFile mZipFile;
	/**
	 * True only when mFile is a temporary copy made by create(VFSFile).
	 */
	private final boolean mShouldDeleteFileWhenClosed;
}
