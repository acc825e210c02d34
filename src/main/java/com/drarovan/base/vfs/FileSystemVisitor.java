/*
 * Callbacks for a directory walk. Both directory hooks return CONTINUE by default, so an
 * implementation only has to handle visitFile.
 */
package com.drarovan.base.vfs;

import java.io.IOException;

public interface FileSystemVisitor
{
	default FileSystemVisitorResult beforeVisitDirectory(final FilePath path, final boolean isSymbolicLink) throws IOException
	{
		return FileSystemVisitorResult.CONTINUE;
	}

	/**
	 * Receives whatever beforeVisitDirectory returned for the same directory, including
	 * SKIP_SUBTREE.
	 */
	default FileSystemVisitorResult afterVisitDirectory(
		final FilePath path,
		final FileSystemVisitorResult beforeVisitDirectoryResult) throws IOException
	{
		return FileSystemVisitorResult.CONTINUE;
	}

	FileSystemVisitorResult visitFile(FilePath path, final FileInfo fileInfo) throws IOException;
}
