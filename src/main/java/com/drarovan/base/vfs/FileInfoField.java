/*
 * Enumerates the file attributes that a FileInfo can hold. Each constant carries a string name and
 * its own copyField, which moves just that one attribute between two FileInfo objects. This is how
 * the caching file system merges freshly fetched fields into a cached entry without touching the
 * fields it already has.
 */
package com.drarovan.base.vfs;

public enum FileInfoField
{
	// @formatter:off
	// Type: bool
	IS_FILE("is_file")
	{
		@Override
		public void copyField(final FileInfo from, final FileInfo to)
		{
			to.setIsFile(from.isFile());
		}
	},
	// Type: bool
	IS_DIRECTORY("is_directory")
	{
		@Override
		public void copyField(final FileInfo from, final FileInfo to)
		{
			to.setIsDirectory(from.isDirectory());
		}
	},
	// Type: long
	LENGTH("length")
	{
		@Override
		public void copyField(final FileInfo from, final FileInfo to)
		{
			to.setLength(from.getLength());
		}
	},
	// Type: datetime (long)
	LAST_MODIFIED_TIME("last_modified")
	{
		@Override
		public void copyField(final FileInfo from, final FileInfo to)
		{
			to.setLastModifiedTime(from.getLastModifiedTime());
		}
	},
	// Type: bool
	CAN_READ("can_read")
	{
		@Override
		public void copyField(final FileInfo from, final FileInfo to)
		{
			to.setCanRead(from.canRead());
		}
	},
	// Type: bool
	CAN_WRITE("can_write")
	{
		@Override
		public void copyField(final FileInfo from, final FileInfo to)
		{
			to.setCanWrite(from.canWrite());
		}
	},
	;
	// @formatter:on

	private FileInfoField(final String name)
	{
		mName = name;
	}

	/**
	 * Returns the string given to the constant, which differs from the constant's own name, for
	 * example "last_modified" for LAST_MODIFIED_TIME.
	 */
	public String getName()
	{
		return mName;
	}

	/**
	 * Copies only this attribute from one FileInfo to the other and leaves the target's other
	 * fields unchanged.
	 */
	public abstract void copyField(FileInfo from, FileInfo to);

	private final String mName;
}
