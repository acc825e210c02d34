/*
 * Walks a directory tree recursively and reports each file and directory to a FileSystemVisitor.
 * Paths given to the visitor are relative to the starting directory, while the real paths are used
 * for file system calls. A single FileInfo buffer is cleared and refilled for each file, so the
 * visitor receives the same instance every time. Each level returns true as soon as the visitor
 * asks to terminate, and that value unwinds the whole recursion.
 */
package com.drarovan.base.vfs;

import static com.drarovan.projects.BaseVfsCoreProject.nick;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public final class FileSystemUtilities
{
	/**
	 * A TERMINATE from beforeVisitDirectory returns at once without calling afterVisitDirectory. A
	 * SKIP_SUBTREE skips the contents but still calls afterVisitDirectory, which receives the
	 * earlier result.
	 */
	static boolean visitDirectory(
		final FileSystem fs,
		final FilePath currentPath,
		final FilePath currentRelativePath,
		final Set<FileSystemVisitorFlag> flags,
		final Set<FileInfoField> requiredFileInfoFields,
		final FileSystemVisitor visitor,
		final FileInfo fileVisitInfo) throws IOException
	{
		final FileSystemVisitorResult result = visitor.beforeVisitDirectory(currentRelativePath, false);
		if (result == FileSystemVisitorResult.TERMINATE)
			return true;

		if (result != FileSystemVisitorResult.SKIP_SUBTREE)
		{
			final boolean terminate = visitDirectoryContents(
				fs,
				currentPath,
				currentRelativePath,
				flags,
				requiredFileInfoFields,
				visitor,
				fileVisitInfo);
			if (terminate)
				return true;
		}

		final FileSystemVisitorResult afterVisitDirectoryResult = visitor.afterVisitDirectory(currentRelativePath, result);
		assert nick(afterVisitDirectoryResult != FileSystemVisitorResult.SKIP_SUBTREE);
		return afterVisitDirectoryResult == FileSystemVisitorResult.TERMINATE;
	}

	static boolean visitDirectoryContents(
		final FileSystem fs,
		final FilePath currentPath,
		final FilePath currentRelativePath,
		final Set<FileSystemVisitorFlag> flags,
		final Set<FileInfoField> requiredFileInfoFields,
		final FileSystemVisitor visitor,
		final FileInfo fileInfo) throws IOException
	{
		assert nick(fileInfo != null);

		// Children are visited in the order getChildNames returns them.
		final List<String> childNames = fs.getChildNames(currentPath);

		for (final String childName : childNames)
		{
			assert nick(!childName.isEmpty());
			final FilePath childPath = currentPath.descend(childName);
			// The file and directory checks are independent, so a child for which both are true is
			// reported both ways.
			if (fs.isFile(childPath))
			{
				fileInfo.clear();
				fs.readFileInfo(childPath, requiredFileInfoFields, fileInfo);
				final FileSystemVisitorResult childResult = visitor.visitFile(currentRelativePath.descend(childName), fileInfo);
				assert nick(childResult != FileSystemVisitorResult.SKIP_SUBTREE);
				if (childResult == FileSystemVisitorResult.TERMINATE)
					return true;
				assert nick(childResult == FileSystemVisitorResult.CONTINUE);
			}

			if (fs.isDirectory(childPath))
			{
				final boolean terminate = visitDirectory(
					fs,
					childPath,
					currentRelativePath.descend(childName),
					flags,
					requiredFileInfoFields,
					visitor,
					fileInfo);
				if (terminate)
					return true;
			}
		}

		return false;
	}

	/**
	 * The starting directory itself gets no before or after callbacks; only what is below it is
	 * reported, with relative paths starting from ROOT.
	 */
	public static boolean visitDirectoryContents(
		final FileSystem fs,
		final FilePath from,
		final Set<FileSystemVisitorFlag> flags,
		final Set<FileInfoField> requiredFileInfoFields,
		final FileSystemVisitor visitor) throws IOException
	{
		return visitDirectoryContents(fs, from, FilePath.ROOT, flags, requiredFileInfoFields, visitor, new FileInfo());
	}

}
