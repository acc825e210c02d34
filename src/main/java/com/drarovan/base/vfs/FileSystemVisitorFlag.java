package com.drarovan.base.vfs;

/**
 * Flags that can be passed to {@link FileSystem#visitFileHierarchy(FilePath, java.util.Set, java.util.Set, FileSystemVisitor)}.
 */
public enum FileSystemVisitorFlag
{
	/**
	 * Iff passed then symlinks will be followed, otherwise they won't. If set then {@link FileSystemVisitor#beforeVisitDirectory}'s
	 * isSymbolicLink parameter may be set to true.
	 */
	FOLLOW_SYMLINKS,
}
