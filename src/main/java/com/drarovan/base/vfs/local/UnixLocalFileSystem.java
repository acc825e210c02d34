/*
 * Maps between absolute Unix path strings and FilePath values, where a FilePath is the absolute
 * path without its leading slash. getFilePathForAbsolutePath normalizes the text lexically,
 * dropping empty and "." segments and applying ".." without touching the disk, and
 * getAbsolutePathForFilePath puts the leading slash back. The instance methods resolve paths to
 * File objects and list children by way of these two conversions.
 */
package com.drarovan.base.vfs.local;

import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

public class UnixLocalFileSystem extends LocalFileSystem {

    public UnixLocalFileSystem(int readBufferSize, int writeBufferSize) {
        super(readBufferSize, writeBufferSize);
        assert BaseVfsCoreProject.nick(MiscUtilities.isUnix());
    }

    @Override
    public FilePath getFilePathForFile(File file) {
        // File.getAbsolutePath resolves a relative File against the JVM's working directory before
        // the path is normalized.
        return getFilePathForAbsolutePath(file.getAbsolutePath());
    }

    @Override
    protected File getFile(FilePath path) {
        return new File(getAbsolutePathForFilePath(path));
    }

    @Override
    public void listChildren(FilePath path, Collection<String> childNames) throws IOException {
        // The FilePath is turned back into a real File so that the inherited listing can read the
        // directory.
        listChildren(getFile(path), childNames);
    }

    /**
     * Get the File instance for a FilePath.
     * 
     * @param path
     * @return the converted File
     */
    public static File getFileForFilePath(FilePath path) {
        assert BaseVfsCoreProject.nick(!MiscUtilities.isWindows());
        assert BaseVfsCoreProject.nick(MiscUtilities.isUnix());
        return new File(getAbsolutePathForFilePath(path));
    }

    /**
     * Convert an absolute path into a file path.
     * 
     * @param absolutePath
     * @return the converted FilePath
     */
    public static FilePath getFilePathForAbsolutePath(String absolutePath) {
        // The input is split on '/' and rebuilt without a leading slash, e.g. "/usr/./lib//../bin"
        // gives parts "", "usr", ".", "lib", "", "..", "bin" and builds "usr", then "usr/lib",
        // then "usr" and finally "usr/bin". A leading slash is never checked for, so "a/b" gives
        // the same result as "/a/b".
        int position = 0;
        final StringBuilder builder = new StringBuilder(absolutePath.length());
        while (position < absolutePath.length()) {
            final String part;
            int nextSlash = absolutePath.indexOf('/', position);
            if (nextSlash < 0) {
                part = absolutePath.substring(position);
                position = absolutePath.length();
            } else {
                part = absolutePath.substring(position, nextSlash);
                position = nextSlash + 1;
            }
            if (!part.isEmpty() && !part.equals(".")) {
                // The builder never starts with '/', so lastSlash is -1 when it holds a single
                // segment; going up then empties it, and any ".." above the top is absorbed, so
                // "/.." and "/" give the same result.
                if (part.equals("..")) {
                    int lastSlash = builder.lastIndexOf("/");
                    if (lastSlash <= 0) {
                        builder.setLength(0);
                    } else {
                        builder.setLength(lastSlash);
                    }
                } else {
                    if (builder.length() > 0) {
                        builder.append('/');
                    }
                    builder.append(part);
                }
            }
        }
        return FilePath.parse(builder.toString());
    }

    /**
     * Get the absolute path for a FilePath instance
     * 
     * @param filePath
     * @return the converted absolute path
     */
    public static String getAbsolutePathForFilePath(FilePath filePath) {
        // Putting the slash back inverts the conversion above for normalized paths, e.g. "usr/bin"
        // gives "/usr/bin".
        return "/" + filePath.getPath();
    }
}
