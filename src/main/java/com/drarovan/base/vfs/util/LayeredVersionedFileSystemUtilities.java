/*
 * Builds a layered file system from per-version subdirectories of one root directory. The current
 * version's directory is the first layer, and older version directories follow it, newest first.
 * The overloads either parse directory names as version names or treat them as consecutive
 * integers. The version-name overload without a string delegates to the one that takes the
 * directory name explicitly. Older layers can be wrapped read-only, while the current layer is
 * used as created.
 */
package com.drarovan.base.vfs.util;

import com.drarovan.base.version.DrarovanVersionName;
import com.drarovan.base.version.InvalidDrarovanVersionNameException;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.LayeredFileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LayeredVersionedFileSystemUtilities
{
	public static FileSystem createLayeredVersionedFileSystem (
		VFSFile rootDirectory,
		DrarovanVersionName currentDrarovanVersionName,
		boolean shouldOlderVersionsAreReadOnly
	)
	{
		// Uses the version's string form as the name of the current version's directory.
		return createLayeredVersionedFileSystem (
			rootDirectory,
			currentDrarovanVersionName,
			currentDrarovanVersionName.toString(),
			shouldOlderVersionsAreReadOnly
		);
	}

	/**
	 * Layers are ordered as follows: the directory named currentVersionNameString comes first.
	 * Then come all subdirectories whose names parse as versions older than
	 * currentDrarovanVersionName, newest first. A null current version admits every parseable
	 * subdirectory.
	 */
	public static FileSystem createLayeredVersionedFileSystem (
		VFSFile rootDirectory,
		DrarovanVersionName currentDrarovanVersionName,
		String currentVersionNameString,
		boolean shouldOlderVersionsAreReadOnly
	)
	{
		// Keyed by parsed version so the names can be sorted afterwards; the current version never
		// lands here because the filter below skips it.
		final Map<DrarovanVersionName, FileSystem> versions = new HashMap<> ();

		if (rootDirectory.isDirectory ())
		{
			List<VFSFile> children = null;

			try
			{
				children = rootDirectory.getChildren ();
			}
			catch (IOException e)
			{
				// A listing failure is only logged; children stays null, and the result then holds
				// just the current layer.
				BaseVfsCoreProject.LOG.error ("Error creating layered versioned file system: Could not list directory contents", e);
			}

			if (children != null)
			{
				for (VFSFile child : children)
				{
					try
					{
						final DrarovanVersionName drarovanVersionName = DrarovanVersionName.parse (child.getName ());

						// Skips the current version itself, anything newer, and plain files; with
						// a null current version only the directory check applies.
						if (
							(
								(currentDrarovanVersionName != null)
								&& (drarovanVersionName.compareTo (currentDrarovanVersionName) >= 0)
							)
							|| !child.isDirectory ()
						)
							continue;

						FileSystem versionFileSystem = child.createFileSystemForDirectoryContents ();
						if (shouldOlderVersionsAreReadOnly)
							versionFileSystem = versionFileSystem.createReadOnly ();
						versions.put (drarovanVersionName, versionFileSystem);
					}
					catch (InvalidDrarovanVersionNameException e)
					{
						// silently skip directories which are no valid Drarovan versions
					}
				}
			}
		}

		final List<DrarovanVersionName> versionNames = new ArrayList<> (versions.keySet ());
		// Ascending sort followed by reverse gives newest first; for example, older directories
		// parsed as v1 < v2 give the layers current, v2, v1.
		Collections.sort (versionNames);
		Collections.reverse (versionNames);

		final List<FileSystem> fileSystems = new ArrayList<> (versionNames.size () + 1);

		// The current layer is added even when the loop above found nothing, and whether or not
		// that directory exists.
		final FileSystem currentVersionFs = rootDirectory.descend (currentVersionNameString).createFileSystemForDirectoryContents ();
		fileSystems.add (currentVersionFs);

		for (DrarovanVersionName versionName : versionNames)
		{
			final FileSystem fileSystem = versions.get (versionName);
			fileSystems.add (fileSystem);
		}

		return LayeredFileSystem.create (fileSystems, true);
	}

	public static FileSystem createLayeredVersionedFileSystem (
		VFSFile rootDirectory,
		int currentVersion,
		int oldestVersion,
		boolean shouldOlderVersionsAreReadOnly
	)
	{
		assert (BaseVfsCoreProject.nick (currentVersion >= oldestVersion));

		final List<FileSystem> fileSystems = new ArrayList<> (currentVersion - oldestVersion + 1);

		// Example: currentVersion 5 and oldestVersion 3 look at "5", "4" and "3"; "5" is always
		// added, while "4" and "3" are added only if they are directories.
		for (int version = currentVersion; version >= oldestVersion; --version)
		{
			final VFSFile versionDir = rootDirectory.descend (String.valueOf (version));

			if (version == currentVersion)
			{
				final FileSystem fileSystem = versionDir.createFileSystemForDirectoryContents ();
				fileSystems.add (fileSystem);
			}
			else
			{
				if (versionDir.isDirectory ())
				{
					FileSystem versionFileSystem = versionDir.createFileSystemForDirectoryContents ();
					if (shouldOlderVersionsAreReadOnly)
						versionFileSystem = versionFileSystem.createReadOnly ();
					fileSystems.add (versionFileSystem);
				}
			}
		}

		return LayeredFileSystem.create (fileSystems, true);
	}
}
