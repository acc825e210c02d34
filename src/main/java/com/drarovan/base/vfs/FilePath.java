/*
 * Immutable slash-separated path inside a virtual file system. parse normalizes input so that the
 * stored string never starts or ends with a separator and has no doubled separators; the empty
 * string is the root. The navigation methods (parent, descend, below checks, extension splitting)
 * work on that string with index searches and rely on this normalized form. Equality, hashing and
 * ordering all use the stored string alone.
 */
package com.drarovan.base.vfs;

import static com.drarovan.projects.BaseVfsCoreProject.nick;

import com.drarovan.base.util.StringUtilities;

public final class FilePath implements Comparable<FilePath>
{
	public static FilePath parse(final String path)
	{
		// Both "" and "/" map to the shared ROOT instance.
		if (path.isEmpty() || path.equals(SEPARATOR_STRING))
			return ROOT;

		// A string without any separator is already normalized and is kept as is.
		if (!path.contains(SEPARATOR_STRING))
			return new FilePath(path);

		// Normalize path to have no duplicate (and also no leading or trailing) slashes
		final StringBuilder s = new StringBuilder(path.length());
		// For example, "//a//b/" becomes "a/b": the leading slashes are dropped because no name
		// character has been seen yet, the double slash collapses to one, and the trailing slash
		// is appended and then cut off below. An input made only of slashes, such as "//", yields
		// an empty path that equals ROOT but is a separate instance.
		boolean pastInitialSeparators = false;
		boolean lastCharIsSeparator = false;
		for (int i = 0; i < path.length(); i++)
		{
			final char c = path.charAt(i);
			if (c == SEPARATOR)
			{
				if (pastInitialSeparators && !lastCharIsSeparator)
				{
					s.append(SEPARATOR);
					lastCharIsSeparator = true;
				}
			}
			else
			{
				pastInitialSeparators = true;
				lastCharIsSeparator = false;
				s.append(c);
			}
		}

		if (lastCharIsSeparator)
		{
			assert nick(s.charAt(s.length() - 1) == SEPARATOR);
			s.setLength(s.length() - 1);
		}

		final FilePath filePath = new FilePath(s.toString());
		assert nick(filePath.checkInvariant());
		return filePath;
	}

	private FilePath(final String path)
	{
		assert nick(path != null);
		mPath = path;
	}

	public boolean isRoot()
	{
		return mPath.isEmpty();
	}

	/**
	 * Returns null for the root. A single-part path has no separator (index -1), so its parent is
	 * ROOT; "a/b/c" gives "a/b".
	 */
	public FilePath getParent()
	{
		if (isRoot())
			return null;

		final int lastSeparator = mPath.lastIndexOf(SEPARATOR);
		if (lastSeparator <= 0)
			return ROOT;
		return new FilePath(mPath.substring(0, lastSeparator));
	}

	/**
	 * Returns the text after the last separator, or the whole path if there is none; the root
	 * gives "".
	 */
	public String getName()
	{
		final int lastSeparator = mPath.lastIndexOf(SEPARATOR);
		if (lastSeparator < 0)
			return mPath;
		return mPath.substring(lastSeparator + 1);
	}

	/**
	 * A dot that lies before the last separator belongs to a directory name, so "a.b/c" has no
	 * extension. For "dir/file.txt" the result is "file", and for ".hidden" it is "".
	 */
	public String getNameWithoutExtension()
	{
		final int d = mPath.lastIndexOf('.');
		if (d < 0)
			return getName();

		final int s = mPath.lastIndexOf(SEPARATOR);
		if (s >= 0 && d < s)
			return getName();

		return mPath.substring(s + 1, d);
	}

	/**
	 * Returns the text after the last dot in the final part without the dot, or "" if there is
	 * none: "dir/file.txt" gives "txt".
	 */
	public String getExtension()
	{
		final int d = mPath.lastIndexOf('.');
		if (d < 0)
			return "";

		final int s = mPath.lastIndexOf(SEPARATOR);
		if (s >= 0 && d < s)
			return "";

		return mPath.substring(d + 1);
	}

	/**
	 * Returns this same instance when there is no extension; otherwise the path is cut at the last
	 * dot, so "dir/file.txt" becomes "dir/file".
	 */
	public FilePath getWithoutExtension()
	{
		final int d = mPath.lastIndexOf('.');
		if (d < 0)
			return this;

		final int s = mPath.lastIndexOf(SEPARATOR);
		if (s >= 0 && d < s)
			return this;

		return new FilePath(mPath.substring(0, d));
	}

	/**
	 * The string is parsed first, so "x//y/" is appended as "x/y".
	 */
	public FilePath descend(final String path)
	{
		return descend(parse(path));
	}

	public FilePath descend(final FilePath path)
	{
		// The root cases avoid producing a leading or trailing separator; "a" descended by "b/c"
		// gives "a/b/c".
		if (path.isRoot())
			return this;
		if (isRoot())
			return path;
		return new FilePath(mPath + SEPARATOR_STRING + path.mPath);
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (obj == null)
			return false;
		if (obj == this)
			return true;

		if (!(obj instanceof FilePath))
			return false;

		final FilePath other = (FilePath)obj;

		return mPath.equals(other.mPath);
	}

	@Override
	public int hashCode()
	{
		return mPath.hashCode();
	}

	@Override
	public String toString()
	{
		return mPath;
	}

	public String getPath()
	{
		return mPath;
	}

	/**
	 * The character right after the prefix must be a separator, so "ab" is not below "a" but "a/b"
	 * is. Every non-root path is below the root, and no path is below itself.
	 */
	public boolean isBelow(final FilePath other)
	{
		if (other.isRoot())
			return !isRoot();
		return mPath.length() > other.mPath.length() && mPath.startsWith(other.mPath) && mPath.charAt(other.mPath.length()) == SEPARATOR;
	}

	/**
	 * Requires isBelow(other); "a/b/c" relative to "a" gives "b/c".
	 */
	public FilePath getPathBelow(final FilePath other)
	{
		assert nick(isBelow(other));
		if (other.isRoot())
			return this;
		return new FilePath(mPath.substring(other.mPath.length() + 1));
	}

	/**
	 * Counts the separators plus one, so "a/b/c" has 3 parts and the root has 0.
	 */
	public int getPathPartCount()
	{
		if (isRoot())
			return 0;

		int count = 1;
		for (int i = 0; i < mPath.length(); ++i)
		{
			final char c = mPath.charAt(i);
			if (c == SEPARATOR)
				count++;
		}
		return count;
	}

	public String getFirstPathPart()
	{
		final int separator = mPath.indexOf(SEPARATOR);
		if (separator < 0)
			return mPath;
		return mPath.substring(0, separator);
	}

	public String[] getFileParts()
	{
		return StringUtilities.separateString(mPath, SEPARATOR_STRING, false);
	}

	/**
	 * Plain string order on the stored path, so "a/b" sorts before "a0" because '/' comes before
	 * '0'.
	 */
	@Override
	public int compareTo(final FilePath o)
	{
		return mPath.compareTo(o.mPath);
	}

	/**
	 * Always returns true so it can be used inside an assert; the checks themselves are its own
	 * asserts.
	 */
	public boolean checkInvariant()
	{
		assert nick(mPath != null);
		assert nick(mPath.isEmpty() ? true : (mPath.charAt(0) != SEPARATOR));
		assert nick(mPath.isEmpty() ? true : (mPath.charAt(mPath.length() - 1) != SEPARATOR));
		return true;
	}

	// ===================================================================================================================================

	public static final FilePath ROOT = new FilePath("");
	public static final char SEPARATOR = '/';
	public static final String SEPARATOR_STRING = "/";

	private final String mPath;
}
