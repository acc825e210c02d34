/*
 * Extracts only the files under one sub-directory of a zip archive and writes them with that
 * prefix stripped. It does this by overriding the destination lookup that the base extractor calls
 * for each file entry. Entries outside the prefix, and the bare prefix itself, map to null and are
 * skipped. Remainders that are absolute, drive-qualified or hold a '..' segment raise a
 * FileSystemException.
 */
package com.drarovan.base.io.zip.extract;

import com.drarovan.base.vfs.VFSFile;

import java.nio.file.FileSystemException;
import java.util.zip.ZipEntry;

/**
 * This extractor extracts only the content of a particular sub-directory within
 * the archive
 * 
 *
 */
public class SubDirectoryContentsZipExtractor extends ZipExtractor
{
	public SubDirectoryContentsZipExtractor(String subDirectoryPath)
	{
		mSubDirectoryPath = subDirectoryPath;
		// The prefix is kept with a trailing slash so that for "docs" an entry "docsExtra/a.txt"
		// does not match, while "docs/a.txt" yields "a.txt".
		if (!subDirectoryPath.endsWith("/")) {
			mSubDirectoryWithSlash = subDirectoryPath + "/";
		} else {
			mSubDirectoryWithSlash = subDirectoryPath;
		}
	}

	/**
	 * Gets the path to the sub-directory whose contents should be extracted
	 * 
	 * @return The sub-directory path
	 */
	public String getSubDirectoryPath()
	{
		return mSubDirectoryPath;
	}

	@Override
	protected VFSFile getZipEntryDestination(ZipEntry ze, VFSFile directory)
			throws FileSystemException
	{
		String name = ze.getName();
		if (name.startsWith(mSubDirectoryWithSlash)) {
			String pathInSubDir = name.substring(mSubDirectoryWithSlash.length());
			if (!pathInSubDir.isEmpty()) {
				// The check runs on the remainder after the prefix, so "docs/../x" becomes "../x"
				// and is rejected.
				if (!isRelativeInsideDirectory(pathInSubDir)) {
					throw new FileSystemException(name, null,
							"Zip entry is outside of the destination directory");
				}
				return directory.descend(pathInSubDir);
			}
		}
		return null;
	}

	private static boolean isRelativeInsideDirectory(String entryName)
	{
		String normalized = entryName.replace('\\', '/');
		if (normalized.startsWith("/") || (normalized.length() > 1 && normalized.charAt(1) == ':')) {
			return false;
		}
		for (String segment : normalized.split("/")) {
			if (segment.equals("..")) {
				return false;
			}
		}
		return true;
	}

	private final String mSubDirectoryPath;
	private final String mSubDirectoryWithSlash;
}
