package com.drarovan.base.vfs;

/**
 * The results that a file system visitor can return from its visit methods.
 */
public enum FileSystemVisitorResult
{
	/**
	 * Continues the visiting process as is.
	 */
	CONTINUE,

	/**
	 * Completely terminates the visiting process.
	 */
	TERMINATE,

	/**
	 * Skip the subtree of the directory.
	 */
	SKIP_SUBTREE
}
