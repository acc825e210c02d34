package com.drarovan.base.io;

import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

/**
 * A functional collection of file utilities.
 */
public class FileUtilities {
    /**
     * These are the only characters the validity checks reject. getInvalidFileNameCharsString
     * lists them in this order.
     */
    private static final char[] INVALID_CHARS_FOR_FILE_NAME = {
        '/',
        '\\',
        '?',
        '<',
        '>',
        ':',
        '|',
        '*',
    };

    private static final String INVALID_FILE_NAME_CHARS_STRING;

    static {
        // Each character plus ", " needs about 3 chars. The 8 entries give "/, \, ?, <, >, :, |,
        // *", which is 22 chars and fits in 24.
        StringBuilder s = new StringBuilder(INVALID_CHARS_FOR_FILE_NAME.length * 3);
        for (int i = 0; i < INVALID_CHARS_FOR_FILE_NAME.length; i++) {
            char c = INVALID_CHARS_FOR_FILE_NAME[i];
            if (i > 0) {
                s.append(", ");
            }
            s.append(c);
        }
        INVALID_FILE_NAME_CHARS_STRING = s.toString();
    }

    public static File getCurrentDir() {
        // The result ends with a "." element after the working directory. It is therefore not
        // equal to the same directory reached another way unless both are canonicalized.
        return new File(".").getAbsoluteFile();
    }

    public static File getUserHomeDir() {
        return new File(System.getProperty("user.home"));
    }

    public static File getTempDir() {
        return new File(System.getProperty("java.io.tmpdir"));
    }

    public static Properties loadPropertiesFile(VFSFile file, Charset charset) throws IOException {
        Properties properties = new Properties();
        Reader reader = TextDecodingUtilities.createReader(file, charset, LineEndingStyle.SAME);
        try {
            properties.load(reader);
        } finally {
            // Close errors are ignored so that a completed load is not discarded. An error from
            // load() itself still propagates.
            try {
                reader.close();
            } catch (IOException e) {
                // ignore close errors
            }
        }
        return properties;
    }

    public static Properties loadUTF8PropertiesFile(VFSFile file) throws IOException {
        return loadPropertiesFile(file, StandardCharsets.UTF_8);
    }

    public static void savePropertiesFile(VFSFile file, Properties properties, Charset encodingName) throws IOException {
        Writer writer = new OutputStreamWriter(file.createOutputStream(), encodingName);
        try {
            // With null comments, Properties.store writes no comment line of its own, only the
            // timestamp line it always adds.
            properties.store(writer, null);
        } finally {
            // Close errors are not swallowed here, because the encoded text is only certain to
            // reach the output on close.
            writer.close();
        }
    }

    public static void saveUTF8PropertiesFile(VFSFile file, Properties properties) throws IOException {
        savePropertiesFile(file, properties, StandardCharsets.UTF_8);
    }

    public static long getLastModifiedTime(File file) throws IOException {
        FileTime fileTime = Files.getLastModifiedTime(fileToNioPath(file));
        if (fileTime == null) {
            throw new IOException("Could not determine last modified time for " + file.getAbsolutePath());
        }
        return fileTime.toMillis();
    }

    public static long getFileLength(File file) throws IOException {
        // File.length() returns 0 for a missing path, which would look like an empty file. The
        // isFile() check turns that into an IOException, and directories are rejected the same
        // way.
        if (!file.isFile()) {
            throw new IOException("Cannot get length of file " + file.getAbsolutePath() + ": file does not exist");
        }

        return file.length();
    }

    /**
     * @param path file path
     * @return file name
     */
    public static String getFileNameFromUnixPath(String path) {
        // A trailing slash gives "", and backslashes stay part of the name.
        int lastForwardSlash = path.lastIndexOf('/');
        if (lastForwardSlash >= 0) {
            return path.substring(lastForwardSlash + 1);
        }
        return path;
    }

    /**
     * @param path file path
     * @return file name
     */
    public static String getFileNameFromUnixOrWindowsPath(String path) {
        int lastBackSlash = path.lastIndexOf('\\');
        int lastForwardSlash = path.lastIndexOf('/');

        // Whichever separator comes last wins, so mixed paths work: "C:\dir/x.txt" gives "x.txt".
        // A trailing separator gives "".
        int lastSeparator = Math.max(lastBackSlash, lastForwardSlash);
        if (lastSeparator >= 0) {
            return path.substring(lastSeparator + 1);
        }
        return path;
    }

    /**
     * @param path file path
     * @return extension without file name
     */
    public static String getFileExtensionFromUnixPath(String path) {
        return getFileExtension(getFileNameFromUnixPath(path));
    }

    /**
     * @param path file path
     * @return extension without file name
     */
    public static String getFileExtensionFromUnixOrWindowsPath(String path) {
        return getFileExtension(getFileNameFromUnixOrWindowsPath(path));
    }

    public static String getParentFolderPathFromUnixFilePath(String path) {
        int lastForwardSlash = path.lastIndexOf('/');
        // The test is > 0, not >= 0. A slash at index 0 gives "", so "/a.txt" has parent "" rather
        // than "/". Example: "a/b/c.txt" gives "a/b".
        if (lastForwardSlash > 0) {
            return path.substring(0, lastForwardSlash);
        }
        return "";
    }

    public static String getParentFolderPathFromUnixOrWindowsFilePath(String path) {
        int lastBackSlash = path.lastIndexOf('\\');
        int lastForwardSlash = path.lastIndexOf('/');

        int lastSeparator = Math.max(lastBackSlash, lastForwardSlash);
        // Same rule for both separator kinds: "C:\dir\x.txt" gives "C:\dir".
        if (lastSeparator > 0) {
            return path.substring(0, lastSeparator);
        }
        return "";
    }

    /**
     * Creates a directory. Succeeds when this method is run by two or
     * more processes at the same time, and does nothing in case the directory
     * was already existing.
     *
     * If you need to know whether the directory was created or already
     * existing, you must check {@link File#exists()} before invoking this
     * method.
     *
     * throws IOException In case the directory did not exist before and
     * could not be created.
     */
    public static void mkdir(File directory) throws IOException {
        // mkdir() also returns false when the directory already exists or another process created
        // it first. The isDirectory() check turns those cases into success. A regular file at the
        // path still fails, since it is not a directory.
        if (!directory.mkdir() && !directory.isDirectory()) {
            throw new IOException("Could not create directory " + directory.getPath());
        }
    }

    /**
     * See {@link #mkdir(File)}.
     */
    public static void mkdirs(File directory) throws IOException {
        // Same rule as mkdir. This also fails when any part of the path exists as a regular file.
        if (!directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException("Could not create directory " + directory.getPath());
        }
    }

    /**
     * @param directory a directory to delete
     * @throws CouldNotDeleteDirectoryException in case the directory cannot be
     *             deleted, because for example, one of its nested files are not granted write
     *             permissions.
     */
    public static void deleteDirectory(File directory) throws CouldNotDeleteDirectoryException {
        // A missing path and a non-directory are both reported as
        // CouldNotDeleteDirectoryException; the cause tells them apart.
        if (!directory.exists()) {
            throw new CouldNotDeleteDirectoryException(directory, new FileNotFoundException());
        }
        if (!directory.isDirectory()) {
            throw new CouldNotDeleteDirectoryException(directory, new NotADirectoryException(directory));
        }

        // listFiles returns null on an I/O error. In that case the loop is skipped and the final
        // delete decides the outcome.
        File[] files = listFiles(directory);
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    try {
                        deleteFile(file);
                    } catch (CouldNotDeleteFileException e) {
                        throw new CouldNotDeleteDirectoryException(directory, e);
                    }
                }
            }
        }

        // Children are removed first because File.delete() fails on a non-empty directory. A
        // failure in a nested directory propagates with that directory in the exception. A file
        // that fails to delete is wrapped with the directory being emptied.
        if (!directory.delete()) {
            throw new CouldNotDeleteDirectoryException(directory, null);
        }
    }

    public static void deleteFile(File file) throws CouldNotDeleteFileException {
        if (!file.delete()) {
            throw new CouldNotDeleteFileException(file, null);
        }
    }

    /**
     * @throws CouldNotDeleteDirectoryException
     * @throws CouldNotDeleteFileException
     */
    public static void delete(File file) throws CouldNotDeleteDirectoryException, CouldNotDeleteFileException {
        if (file.isDirectory()) {
            deleteDirectory(file);
        } else {
            deleteFile(file);
        }
    }

    public static File createTempFile(String prefix, String suffix) throws IOException {
        return File.createTempFile(ensureTempPrefixMinLength(prefix), suffix);
    }

    private static String ensureTempPrefixMinLength(String prefix) {
        if (prefix.length() >= 3) {
            return prefix;
        }
        // File.createTempFile throws IllegalArgumentException for prefixes shorter than 3
        // characters. Short prefixes are therefore passed to padString with a length of 3 and 'X'.
        return StringUtilities.padString(3, prefix, 'X');
    }

    public static File createTempDirectory(String suffix) throws IOException {
        File dir = getUniqueFile(getTempDir(), suffix);
        assert BaseVfsCoreProject.nick(!dir.isDirectory());
        assert BaseVfsCoreProject.nick(!dir.exists());
        // The mkdirs() result is ignored. Success is judged by isDirectory(), which also covers
        // the directory appearing in the meantime.
        dir.mkdirs();
        if (!dir.isDirectory()) {
            throw new IOException("Could not create temporary directory " + dir.getPath());
        }
        return dir;
    }

    public static File createTempDirectory() throws IOException {
        return createTempDirectory("temp");
    }

    public static File getTempFile(String suffix) {
        return getUniqueFile(getTempDir(), suffix);
    }

    public static File getUniqueFile(File dir, String suffix) {
        return new File(dir, generateUniqueFileName(suffix));
    }

    public static String generateUniqueFileName(String suffix) {
        // A random UUID string is 36 characters. The name is those 36 plus suffix, so with "temp"
        // it is 40 characters.
        return UUID.randomUUID() + suffix;
    }

    /**
     * Returns the relative path from file1 to file2. Every directory step
     * upwards from file1 is represented by sParent, and every part leading
     * down to file2 is represented by the name of the part.
     *
     * Parts are separated by sSeparator.
     * If `file1` and `file2` have no common parent, returns `null`.
     * If `file1` and `file2` are the same, return an empty string.
     *
     * @param file1 First file.
     * @param file2 Second file.
     * @param sParent String which should be used to represent a previous
     *            directory. If this string contains a OS dependent separator
     *            character, this method might fail. Generally, ".." is used
     *            to represent the previous directory.
     * @param sSeparator String which should be used to separate multiple parts.
     * @return An relative path between file1 and file2.
     */
    public static String getRelativePath(File file1, File file2, String sParent, String sSeparator) {
        // Equal files give "", since neither loop runs.
        StringBuilder buffer = new StringBuilder(100);

        // (1) Step up the hierarchy of file1 until reaching file2 or a parent of file2

        // If file1 is a file, we must step up to the last
        // directory first.
        File file = file1;
        // isFile() asks the file system. A file1 that does not exist is treated as a directory, so
        // its own name is stepped over with sParent.
        if (file.isFile()) {
            file = file.getParentFile();
        }

        // In the following loop, we try to go up the hierarchy
        // of file1. The part which we have to step up, is represented
        // by the parent string, which, for example, is "..".
        // We stop when we arrive at file2 or at a common parent of
        // file1 and file2.
        while (file != null && !file.equals(file2) && !isParentOf(file, file2)) {
            // Each step up that does not reach file2 or one of its ancestors adds one sParent and
            // one sSeparator. Matching uses File.equals on the abstract paths, so file1 and file2
            // need the same form (both absolute, with no "." or ".." parts). Otherwise the walk
            // runs past the top and null is returned.
            buffer.append(sParent);
            buffer.append(sSeparator);
            file = file.getParentFile();
        }
        if (file == null) {
            return null;
        }

        // (2) Find the part of the hierarchy of file2 between file and file2.
        //

        // Since file is file2 or a parent of file2, we step up from
        // file2 to file and insert the path names in front of the
        // part accumulated so far.

        boolean bAddedPath = false;
        int nInsertPos = buffer.length();
        // This loop always ends, because file is file2 itself or one of its ancestors, so climbing
        // from file2 meets it.
        while (!file2.equals(file)) {
            if (bAddedPath) {
                buffer.insert(nInsertPos, sSeparator);
            }

            // Each name is inserted at the same offset, so climbing from file2 lays the names down
            // in reverse and the result reads top-down. Example: file1 = /a/b/c (a directory) and
            // file2 = /a/d/e.txt. The first loop leaves "../../" with file = /a. Then "e.txt", "/"
            // and "d" are each inserted at offset 6, giving "../../d/e.txt".
            buffer.insert(nInsertPos, file2.getName());
            bAddedPath = true;

            file2 = file2.getParentFile();
        }

        return buffer.toString();
    }

    /**
     * @param sParent String with which a parent directory can be denoted. In most systems, this is ".."
     * @return Relative path
     * @see #getRelativePath(File, File, String, String)
     */
    public static String getRelativePath(File file1, File file2, String sParent) {
        return getRelativePath(file1, file2, sParent, File.separator);
    }

    /**
     * @param file1 First file
     * @param file2 Second file. Can also be a file on which a relative path
     *            refers to.
     * @return Relative path
     * @see #getRelativePath(File, File, String, String)
     */
    public static String getRelativePath(File file1, File file2) {
        return getRelativePath(file1, file2, "..");
    }

    /**
     * @return A Linux style relative path
     * @see #getRelativePath(File, File)
     */
    public static String getRelativeUnixPath(File file1, File file2) {
        return getRelativePath(file1, file2, "..", "/");
    }

    /**
     * @param file1
     * @param file2
     * @return True if file1 is either equal to file2 or a parent of file2.
     */
    public static boolean isEqualOrParentOf(File file1, File file2) {
        return file1.equals(file2) || isParentOf(file1, file2);
    }

    /**
     * @param file1
     * @param file2
     * @return True, if file1 is a parent of file2.
     */
    public static boolean isParentOf(File file1, File file2) {
        File file = file2.getParentFile();
        // Purely lexical: it walks getParentFile() from file2. Nothing is a parent of itself, and
        // relative and absolute forms of one path do not match.
        while (file != null) {
            if (file.equals(file1)) {
                return true;
            }

            file = file.getParentFile();
        }

        return false;
    }

    /**
     * @param file1
     * @param file2
     * @return True, if one of the file is a parent of the other.
     */
    public static boolean isOnSamePath(File file1, File file2) {
        // True only for equal paths or a strict ancestor in either direction; siblings are not on
        // the same path.
        return file1.equals(file2) || isParentOf(file1, file2) || isParentOf(file2, file1);
    }

    /**
     * Complementary method to getRelativePath().
     *
     * @param base File to which the relative path refers to.
     * @param sRelativePath Relative path.
     * @param sParent String with which a parent directory can be denoted. In most systems, this is ".."
     * @param sCurrentDir String with which the current directory can be denoted.
     *            Usually, these Strings should be either equivalent (as in Unix
     *            systems), or should at least be prefixes, so that sParent
     *            startsWith sCurrentDir != true, and sCurrentDir startsWith
     *            sParent != true.
     * @return File referred to by the given relative path.
     * @see #getRelativePath(File, File, String, String)
     */
    public static File getFileFromRelativePath(
        File base,
        String sRelativePath,
        String sParent,
        String sCurrentDir,
        String sSeparator) {
        File file;

        // As in getRelativePath, the start is the parent when base is an existing file, so paths
        // made by getRelativePath resolve back.
        if (base.isFile()) {
            file = base.getParentFile();
        } else {
            file = base;
        }

        // Parts are handled in order: sParent climbs one level, sCurrentDir is skipped, and
        // anything else descends. Example: base /a/b/c.txt (an existing file) with "../d/./e"
        // starts at /a/b and ends at /a/d/e.
        String[] paths = StringUtilities.separateString(sRelativePath, sSeparator, false);
        for (int i = 0; i < paths.length; i++) {
            String sPath = paths[i];
            // An empty final part, as a trailing separator may produce, is dropped so it does not
            // descend into a child with an empty name.
            if (i == paths.length - 1) {
                if (sPath.length() == 0) {
                    break;
                }
            }
            if (sPath.equals(sParent)) {
                // At the root getParentFile() is null, so climbing past the top leaves file null.
                file = file.getParentFile();
            } else if (sPath.equals(sCurrentDir)) {
                continue;
            } else {
                file = new File(file, sPath);
            }
        }
        return file;
    }

    /** @see #getFileFromRelativePath(File, String, String, String, String) */
    public static File getFileFromRelativePath(File base, String sRelativePath, String sParent, String sCurrentDir) {
        return getFileFromRelativePath(base, sRelativePath, sParent, sCurrentDir, File.separator);
    }

    /** @see #getFileFromRelativePath(File, String, String, String, String) */
    public static File getFileFromRelativePath(File base, String sRelativePath) {
        return getFileFromRelativePath(base, sRelativePath, "..", ".", File.separator);
    }

    /** @see #getFileFromRelativePath(File, String, String, String) */
    public static File getFileFromRelativeUnixPath(File base, String relativePath) {
        return getFileFromRelativePath(base, relativePath, "..", ".", "/");
    }

    /**
     * Copies files from one directory to another. Creates all necessary folders
     * in the destination as needed.
     *
     * @param source Source directory.
     * @param destination Destination directory.
     * @throws CouldNotCopyDirectoryException If there is a problem copying files.
     */
    public static void copyDirectory(File source, File destination,
        FileFilter filter) throws CouldNotCopyDirectoryException {
        // The destination is created before the source is checked, so a missing source can still
        // leave an empty destination directory. The mkdirs() result is not checked; a failure
        // shows up only when a file is copied into it.
        if (!destination.exists()) {
            destination.mkdirs();
        }
        if (!source.exists()) {
            throw new CouldNotCopyDirectoryException(source, destination, new FileNotFoundException(source.getAbsolutePath()));
        }
        if (!source.isDirectory()) {
            throw new CouldNotCopyDirectoryException(source, destination, new NotADirectoryException(source));
        }

        // The filter sees directories as well as files. A rejected directory is not copied at all,
        // and an accepted one is recursed into with the same filter.
        File[] sourceFiles = listFiles(source);
        if (sourceFiles != null) {
            for (File sourceFile : sourceFiles) {
                if (filter == null || filter.accept(sourceFile)) {
                    File destFile = new File(destination, sourceFile.getName());
                    if (sourceFile.isDirectory()) {
                        copyDirectory(sourceFile, destFile, filter);
                    } else {
                        try {
                            // A failed file aborts the whole copy, and files already copied stay
                            // in place.
                            copyFile(sourceFile, destFile);
                        } catch (CouldNotCopyFileException e) {
                            throw new CouldNotCopyDirectoryException(source, destination, e);
                        }
                    }
                }
            }
        }
    }

    /**
     * See {@link #copyDirectory(File, File, FileFilter)} with a <code>null</code> filter.
     */
    public static void copyDirectory(File source, File destination) throws CouldNotCopyDirectoryException {
        copyDirectory(source, destination, null);
    }

    /**
     * Moves files from one directory to another. Tries first to use File.renameTo,
     * and if that fails, it falls back to copying the directory with copyDirectory()
     * and deleting the source afterwards.
     * Creates all necessary folders in the destination as needed.
     *
     * @param source Source directory.
     * @param destination Destination directory.
     * @throws CouldNotCopyDirectoryException If there is a problem copying directory.
     * @throws CouldNotDeleteDirectoryException If there is a problem deleting the source directory.
     */
    public static void moveDirectory(File source, File destination) throws CouldNotCopyDirectoryException, CouldNotDeleteDirectoryException {
        // renameTo() needs the destination's parent to exist, so the parent is created first; its
        // result is not checked.
        File parentDir = destination.getParentFile();
        if (parentDir != null) {
            parentDir.mkdirs();
        }

        // renameTo() is tried first and returns false in cases such as a move across file systems.
        // Only then is the tree copied and the source deleted. If that delete fails, the full copy
        // already exists at the destination.
        if (!source.renameTo(destination)) {
            copyDirectory(source, destination);
            deleteDirectory(source);
        }
    }

    /**
     * Copies the contents of a file into another file. The destination file is
     * created if necessary.
     *
     * @param source Source file to copy from
     * @param destination Destination file
     * @throws CouldNotCopyFileException
     */
    public static void copyFile(File source, File destination) throws CouldNotCopyFileException {
        try {
            // REPLACE_EXISTING overwrites an existing destination file. COPY_ATTRIBUTES carries
            // attributes such as the modification time along.
            Files.copy(fileToNioPath(source), fileToNioPath(destination), StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new CouldNotCopyFileException(source, destination, e);
        }
    }


    public static Path fileToNioPath(File file) throws IOException {
        try {
            // toPath() throws the unchecked InvalidPathException for names the default file system
            // rejects. Wrapping it lets callers handle a single IOException type.
            return file.toPath();
        } catch (InvalidPathException e) {
            throw new IOException(e);
        }
    }

    /**
     * Copies content from a file to another. If the destination happens to point to
     * a directory, then the file will be copied into that directory. Recursive
     * directory copy is also supported.
     *
     * @param source File or directory to copy from
     * @param destination File or directory to copy to
     * @throws CouldNotCopyException
     */
    public static void copy(File source, File destination) throws CouldNotCopyException {
        if (source.isDirectory()) {
            if (!destination.exists()) {
                destination.mkdirs();
            }
            copyDirectory(source, destination);
        } else {
            // Only a file source is redirected into an existing directory. A directory source is
            // copied onto destination itself and merges into it if it exists.
            if (destination.isDirectory()) {
                // copy the file into that directory
                destination = new File(destination, source.getName());
            }
            copyFile(source, destination);
        }
    }

    /**
     * Moves a file from one place to another. Tries first to use File.renameTo.
     * If that fails, it falls back to copying files one by one.
     *
     * @param source Source file or directory
     * @param destination Destination file or directory
     * @throws CouldNotCopyException If there was a problem copying from soruce to destination.
     * @throws CouldNotDeleteDirectoryException If the source is a directory that could not be deleted.
     * @throws CouldNotDeleteFileException If the source is a file that could not be deleted.
     */
    public static void move(File source, File destination)
        throws CouldNotCopyException, CouldNotDeleteDirectoryException, CouldNotDeleteFileException {
        File destinationDir = destination.getParentFile();
        if (destinationDir != null) {
            destinationDir.mkdirs();
        }

        // On the fallback path the source is deleted only after the copy succeeded, since a copy
        // failure throws first.
        if (!source.renameTo(destination)) {
            copy(source, destination);
            delete(source);
        }
    }

    /**
     * Reads the whole stream and closes it afterwards. Optionally zero
     * terminates the content to indicate the end of a string.
     *
     * @param input Input stream to read
     * @param nullTerminate Append a zero byte to the content of the output array
     * @return a byte[] containing the contents of a file.
     * @throws IOException If there is a problem reading the file.
     */
    public static byte[] readContents(InputStream input, boolean nullTerminate) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        try {
            int b;
            // This reads one byte per call, so an unbuffered stream costs one read() per byte.
            while ((b = input.read()) != -1) {
                byteArrayOutputStream.write(b);
            }

            // The zero comes after the data, so the array is one byte longer than the stream. An
            // empty stream gives a single 0.
            if (nullTerminate) {
                byteArrayOutputStream.write(0);
            }

            return byteArrayOutputStream.toByteArray();
        } finally {
            // The input is closed in every case, including on failure.
            input.close();
        }
    }

    /**
     * @param input Input stream to read
     * @return a byte[] containing the contents of a file.
     * @throws IOException
     */
    public static byte[] readContents(InputStream input) throws IOException {
        return readContents(input, false);
    }

    /**
     * @param file file to read
     * @return a byte[] containing the contents of a file.
     * @throws IOException
     */
    public static byte[] readContents(File file) throws IOException {
        // The streams opened here are closed by readContents.
        return readContents(new BufferedInputStream(new FileInputStream(file)));
    }

    /**
     * @param file file to write
     * @param data data to write to the file
     * @throws IOException If there is a problem writing the file.
     */
    public static void writeContents(File file, byte[] data) throws IOException {
        OutputStream outputStream = new FileOutputStream(file);
        try {
            outputStream.write(data);
        } finally {
            outputStream.close();
        }
    }

    /**
     * @param file file to write
     * @param data data to write to the file
     * @throws IOException If there is a problem writing the file.
     */
    public static void writeContents(VFSFile file, byte[] data) throws IOException {
        OutputStream outputStream = file.createOutputStream();
        try {
            outputStream.write(data);
        } finally {
            outputStream.close();
        }
    }

    /**
     * @param inText Text to write
     * @param output OutputStream to write to (will not be closed after writing)
     * @param encoding Encoding to write with
     * @param lineEndingStyle Line endings to write with
     * @throws IOException if there is a problem writing the text.
     */
    public static void writeText(Reader inText, OutputStream output, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        // Neither inText nor output is closed; the caller owns both.
        Writer out = lineEndingStyle.createWriter(new OutputStreamWriter(output, encoding));

        int c = inText.read();
        while (c != -1) {
            out.write(c);
            c = inText.read();
        }
        // the writer is not closed so the output stays open, but buffered text must reach it
        out.flush();
    }

    /**
     * @param text Text to write
     * @param output OutputStream to write to (closed after writing)
     * @param encoding Encoding to write with
     * @param lineEndingStyle Line endings to write with
     * @throws IOException
     */
    public static void writeText(String text,
        OutputStream output, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        // Closing the writer also closes output, unlike the Reader overload.
        Writer out = lineEndingStyle.createWriter(new OutputStreamWriter(output, encoding));
        try {
            out.write(text);
        } finally {
            out.close();
        }
    }

    /**
     * @param inText Text to write
     * @param file File to write to
     * @param encoding Encoding to write the file with
     * @param lineEndingStyle Line endings to write with
     * @throws IOException See {@link #writeText(Reader, OutputStream, Charset, LineEndingStyle)}.
     */
    public static void writeText(Reader inText, File file, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        // The file stream is closed here because the Reader overload leaves output open.
        OutputStream output = new FileOutputStream(file);
        try {
            writeText(inText, output, encoding, lineEndingStyle);
        } finally {
            output.close();
        }
    }

    /**
     * @param text Text to write
     * @param file File to write to
     * @param encoding Encoding to write the file with
     * @param lineEndingStyle Line endings to write with
     * @see #writeText(String, OutputStream, Charset, LineEndingStyle)
     */
    public static void writeText(String text, File file, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        Writer out = lineEndingStyle.createWriter(new OutputStreamWriter(new FileOutputStream(file), encoding));

        out.write(text);
        out.close();
    }

    public static void writeText(Reader inText, VFSFile file, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        OutputStream output = file.createOutputStream();
        try {
            writeText(inText, output, encoding, lineEndingStyle);
        } finally {
            output.close();
        }
    }

    public static void writeText(String text, VFSFile file, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        Writer out = lineEndingStyle.createWriter(new OutputStreamWriter(file.createOutputStream(), encoding));

        out.write(text);
        out.close();
    }

    /**
     * Writes text to a file only if the file doesn't exist, or if writing the text
     * would actually change the contents of the file.
     *
     * @param text Text to write
     * @param file File to write to
     * @param encoding Encoding to write the file with
     * @param lineEndingStyle Line endings to write with
     * @see #writeText(String, OutputStream, Charset, LineEndingStyle)
     */
    public static void writeTextIfModified(String text,
        File file, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        boolean needsToWrite = true;

        if (file.isFile()) {
            String currentText = TextDecodingUtilities.readText(file, encoding, lineEndingStyle);
            // The file is compared after decoding with the same charset and line ending style, not
            // byte by byte. When the texts are equal the file is left untouched and keeps its
            // modification time.
            needsToWrite = !currentText.equals(text);
        }

        if (needsToWrite) {
            Writer out = lineEndingStyle.createWriter(new OutputStreamWriter(new FileOutputStream(file), encoding));
            try {
                out.write(text);
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * Convenience method do read individual lines into a list
     *
     * @param text Text to parse into lines
     * @return List of lines in the file.
     */
    public static List<String> readLines(String text) {
        try {
            // A StringReader does no real I/O, so the checked exception is rethrown unchecked.
            return ReaderUtilities.readLines(new StringReader(text));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Convenience method to write each member of a list as a line.
     *
     * @param lines Lines to be written
     * @param writer Sink for the write operations
     * @param lineEndingStyle Line endings to write with
     * @see #readLines(String)
     */
    public static void writeLines(List<String> lines, Writer writer, LineEndingStyle lineEndingStyle) throws IOException {
        boolean isFirstLine = true;
        for (String line : lines) {
            if (!isFirstLine) {
                // Separators go only between lines, so there is no trailing line ending and an
                // empty list writes nothing. The writer is neither flushed nor closed here.
                writer.write(lineEndingStyle.getLineSeparator());
            }
            writer.write(line);

            isFirstLine = false;
        }
    }

    /**
     * Convenience method to write each member of a list as a line.
     *
     * @param lines Lines to be written
     * @param file Destination file
     * @param encoding Encoding to use with the file
     * @param lineEndingStyle Line endings to write with
     * @see #readLines(String)
     */
    public static void writeLines(List<String> lines, File file, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        // Line endings come only from getLineSeparator() between list entries. The writer is not
        // wrapped by lineEndingStyle.createWriter, so line breaks inside an entry are written as
        // they are.
        Writer writer = new OutputStreamWriter(new FileOutputStream(file), encoding);

        try {
            writeLines(lines, writer, lineEndingStyle);
        } finally {
            writer.close();
        }
    }

    /**
     * Convenience method to write each member of a list as a line.
     *
     * @param lines Lines to be written
     * @param file Destination file
     * @param encoding Encoding to use with the file
     * @param lineEndingStyle Line endings to write with
     * @see #readLines(String)
     */
    public static void writeLines(List<String> lines, VFSFile file, Charset encoding, LineEndingStyle lineEndingStyle) throws IOException {
        Writer writer = new OutputStreamWriter(file.createOutputStream(), encoding);

        try {
            writeLines(lines, writer, lineEndingStyle);
        } finally {
            writer.close();
        }
    }

    /**
     * Get the name of a file, without its extension.
     * Equivalent to getFileNameWithoutExtension(file.getName()).
     *
     * @param file
     * @return file name without extension.
     */
    public static String getFileNameWithoutExtension(File file) {
        assert BaseVfsCoreProject.nick(!file.getName().contains("/"));
        assert BaseVfsCoreProject.nick(!file.getName().contains("\\"));
        return getFileNameWithoutExtension(file.getName());
    }

    /**
     * Get the name of a file, without its extension.
     *
     * @param name
     * @return file name without extension.
     */
    public static String getFileNameWithoutExtension(String name) {
        // Only the last dot splits, so "a.tar.gz" gives "a.tar" and "name." gives "name". A
        // leading-dot name such as ".cfg" gives "". getFileExtension returns the whole name for
        // that case instead.
        int index = name.lastIndexOf('.');
        if (index == -1) {
            return name;
        } else {
            return name.substring(0, index);
        }
    }

    /**
     * @param path full file path
     * @return file name without extension
     */
    public static String getFileNameWithoutExtensionFromUnixPath(String path) {
        return getFileNameWithoutExtension(getFileNameFromUnixPath(path));
    }

    /**
     * @param path full file path
     * @return file name without extension
     */
    public static String getFileNameWithoutExtensionFromUnixOrWindowsPath(String path) {
        return getFileNameWithoutExtension(getFileNameFromUnixOrWindowsPath(path));
    }

    /**
     * List files in the directory and its subdirectories recursively.
     *
     * @param directory Directory to start listing from
     * @param filter FileFilter to filter out files. If null, all files are
     *            included in the result.
     * @return Files in the directory and its subdirectories.
     */
    public static List<File> listFilesRecursively(File directory, FileFilter filter) {
        List<File> files = new ArrayList<>();
        listFilesRecursively(directory, filter, files);
        return files;
    }

    private static void listFilesRecursively(File directory, FileFilter filter, List<File> files) {
        File[] contents = listFiles(directory);
        if (contents != null) {
            for (File file : contents) {
                // Directories are recursed into regardless of the filter and are never added
                // themselves. The filter only decides which plain files are kept. Order follows
                // listFiles(), which is unsorted.
                if (file.isDirectory()) {
                    listFilesRecursively(file, filter, files);
                } else {
                    if (filter == null || filter.accept(file)) {
                        files.add(file);
                    }
                }
            }
        }
    }

    /**
     * @param directory
     * @return Files in the directory, or null in case the file is not a
     *         directory.
     * @see File#listFiles()
     */
    public static File[] listFiles(File directory) {
        return listFiles(directory, (FileFilter)null);
    }

    /**
     * @param directory
     * @param filter
     * @return Files in the directory that are accepted by filter, or null in
     *         case the file is not a directory.
     * @see File#listFiles(FileFilter)
     */
    public static File[] listFiles(File directory, FileFilter filter) {
        // File.listFiles returns null when directory is not a directory or an I/O error occurs.
        return directory.listFiles(filter);
    }

    /**
     * @param directory
     * @param filter
     * @return Files in the directory that are accepted by filter, or null in
     *         case the file is not a directory.
     * @see File#listFiles(FilenameFilter)
     */
    public static File[] listFiles(File directory, FilenameFilter filter) {
        return directory.listFiles(filter);
    }

    /**
     * @param file1
     * @param file2
     * @return If the contents of the two file are the same.
     * @throws IOException
     */
    public static boolean areFileContentsTheSame(File file1, File file2) throws IOException {
        // A file compared with a non-file (a directory or a missing path) counts as different
        // without opening anything.
        if (file1.isFile() != file2.isFile()) {
            return false;
        }

        // Different lengths settle the result without reading. Only equal-length pairs are
        // compared byte by byte.
        if (file1.length() != file2.length()) {
            return false;
        }

        InputStream input1 = null;
        InputStream input2 = null;

        try {
            input1 = new BufferedInputStream(new FileInputStream(file1));
            input2 = new BufferedInputStream(new FileInputStream(file2));

            int c1 = input1.read();
            int c2 = input2.read();
            while (c1 != -1) {
                if (c1 != c2) {
                    return false;
                }

                c1 = input1.read();
                c2 = input2.read();
            }

            // The loop ends when file1 runs out. Any byte still left in file2, for example if it
            // grew after the length check, makes them differ.
            if (c2 != -1) {
                return false;
            }

            return true;
        } finally {
            if (input1 != null) {
                try {
                    input1.close();
                } catch (IOException e) {
                    if (input2 != null) {
                        input2.close();
                    }
                    throw e;
                }
            }
            if (input2 != null) {
                input2.close();
            }
        }
    }

    /**
     * @param file1
     * @param file2
     * @return If the contents of the two file are the same.
     * @throws IOException
     */
    public static boolean areFileContentsTheSame(VFSFile file1, VFSFile file2) throws IOException {
        // Same order as the File version: kind first, then length, then bytes.
        if (file1.isFile() != file2.isFile()) {
            return false;
        }

        if (file1.getLength() != file2.getLength()) {
            return false;
        }

        InputStream input1 = null;
        InputStream input2 = null;

        try {
            input1 = file1.createInputStream();
            input2 = file2.createInputStream();

            int c1 = input1.read();
            int c2 = input2.read();
            while (c1 != -1) {
                if (c1 != c2) {
                    return false;
                }

                c1 = input1.read();
                c2 = input2.read();
            }

            if (c2 != -1) {
                return false;
            }

            return true;
        } finally {
            if (input1 != null) {
                try {
                    input1.close();
                } catch (IOException e) {
                    if (input2 != null) {
                        input2.close();
                    }
                    throw e;
                }
            }
            if (input2 != null) {
                input2.close();
            }
        }
    }

    /**
     * Checks whether file1 is newer than file2 by comparing their timestamps. If the timestamps are the same, returns false.
     */
    public static boolean isNewerThan(File file1, File file2) {
        // File.lastModified() returns 0 for a missing file. An existing file1 is therefore newer
        // than a missing file2, and a missing file1 is never newer.
        return file1.lastModified() > file2.lastModified();
    }

    /**
     * Returns the extension of the file, without the '.'. So 'foo.txt' will
     * return 'txt'.
     *
     * If no extension is found, returns an empty string.
     *
     * If the file ends with ".", returns an empty string.
     *
     * If the only dot of the name is at its beginning, then the full name
     * is returned.
     *
     * @param fileName the name of a file, can not contain file separators
     *            (slashes)
     */
    public static String getFileExtension(String fileName) {
        assert BaseVfsCoreProject.nick(!fileName.contains("/"));
        assert BaseVfsCoreProject.nick(!fileName.contains("\\"));
        // Only the last dot counts. "a.tar.gz" gives "gz", "name." gives the empty text after the
        // dot, and "..x" gives "x" because its last dot is not at index 0.
        int index = fileName.lastIndexOf('.');
        if (index == -1) {
            return "";
        }
        if (index == 0) {
            // there is a dot right at the beginning of the file name, so return
            // the full file name
            return fileName;
        }
        return fileName.substring(index + 1);
    }

    /**
     * Returns the extension of the file, without the '.'. So 'foo.txt' will
     * return 'txt'.
     *
     * If no extension is found, returns an empty string.
     *
     * If the file ends with ".", returns an empty string.
     *
     * If the only dot of the name is at its beginning, then the full name
     * is returned.
     *
     * @param file a file, its name can not contain file separators (slashes)
     */
    public static String getFileExtension(File file) {
        return getFileExtension(file.getName());
    }

    private static VFSFile getUniqueFileInDir(VFSFile dir, String prefix, String prefixNumberSeparator, String suffix) {
        int i = 1;
        while (true) {
            String fileName;
            if (i == 1) {
                // The first candidate has no number, and numbering starts at 2. With an empty
                // separator, prefix "a" and suffix ".txt" give a.txt, a2.txt, a3.txt. Only
                // existence is checked and nothing is created, so the name can be taken before the
                // caller uses it.
                fileName = prefix + suffix;
            } else {
                fileName = prefix + prefixNumberSeparator + i + suffix;
            }

            VFSFile file = dir.descend(fileName);
            if (!file.exists()) {
                return file;
            }
            i++;
        }
    }

    /**
     * This method is not meant as a general purpose method to create unique files.
     * It returns the first file named prefix + suffix, or prefix + number + suffix,
     * which does not exist yet.
     *
     * @param dir A directory in which the file will be created.
     * @param prefix The file will start with this.
     * @param suffix The file will end with this.
     * @return A VFSFile object, that points to a file, which will be unique.
     */
    public static VFSFile getUniqueFileInDir(VFSFile dir, String prefix, String suffix) {
        return getUniqueFileInDir(dir, prefix, "", suffix);
    }

    /**
     * @see FileUtilities#INVALID_CHARS_FOR_FILE_NAME
     * @param suggestion The invalid chars in the suggestion will be replaced by
     *            '_' to create a valid file name.
     * @return A valid file name.
     */
    public static String getValidFileName(String suggestion) {
        return getValidFileName(suggestion, "_");
    }

    public static String getValidFileName(String suggestion, String invalidCharReplacement) {
        StringBuilder builder = new StringBuilder(suggestion);

        int i = 0;
        while (i < builder.length()) {
            char c = builder.charAt(i);
            if (!isValidCharValidInFileName(c)) {
                // A single-character replacement keeps the length the same, so it is set in place.
                if (invalidCharReplacement.length() == 1) {
                    builder.setCharAt(i, invalidCharReplacement.charAt(0));
                    i++;
                } else {
                    // A replacement longer than one character widens the builder, so i skips past
                    // the inserted text and the replacement itself is never rechecked. An empty
                    // replacement deletes the character and leaves i in place, so the character
                    // that moved into position i is checked next. Example: "a/b:c" with "--" gives
                    // "a--b--c", and with "" it gives "abc".
                    builder.replace(i, i + 1, invalidCharReplacement);
                    i += invalidCharReplacement.length();
                }
            } else {
                i++;
            }
        }

        return builder.toString();
    }

    /**
     * @see FileUtilities#INVALID_CHARS_FOR_FILE_NAME
     * @param fileName
     * @return true if the given string is a valid file name.
     */
    public static boolean isValidFileName(String fileName) {
        // An empty name is invalid. Otherwise only the characters in INVALID_CHARS_FOR_FILE_NAME
        // are checked, not length or reserved names.
        if (fileName.isEmpty()) {
            return false;
        }

        for (int i = 0; i < fileName.length(); i++) {
            char c = fileName.charAt(i);
            if (!isValidCharValidInFileName(c)) {
                return false;
            }
        }

        return true;
    }

    /**
     * @see FileUtilities#INVALID_CHARS_FOR_FILE_NAME
     * @param c
     * @return true if the given char c is a valid character in a file name.
     */
    public static boolean isValidCharValidInFileName(char c) {
        for (int i = 0; i < INVALID_CHARS_FOR_FILE_NAME.length; i++) {
            if (c == INVALID_CHARS_FOR_FILE_NAME[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * @see #INVALID_CHARS_FOR_FILE_NAME
     * @return a list of all invalid chars in a file name separated by commas.
     */
    public static final String getInvalidFileNameCharsString() {
        return INVALID_FILE_NAME_CHARS_STRING;
    }

    /**
     * @param file
     * @return true if the given file is a bundle on the current operating system.
     */
    public static boolean isBundle(File file) {
        return MiscUtilities.isMac() && new File(file, "Contents/Info.plist").exists();
    }

    /**
     * Skip a given numbers of bytes on an input stream.
     *
     * @param input
     * @param totalBytesToSkip
     * @throws IOException
     */
    public static void skipBytes(InputStream input, long totalBytesToSkip) throws IOException {
        assert BaseVfsCoreProject.nick(totalBytesToSkip >= 0);

        if (totalBytesToSkip == 0) {
            // nothing to skip
            return;
        }
        assert BaseVfsCoreProject.nick(totalBytesToSkip > 0);

        // skip N-1 bytes
        input.skipNBytes(totalBytesToSkip - 1);

        // read the last byte, which allows us to determine if we succeeded
        int b = input.read();
        // skipNBytes above throws EOFException when fewer than n-1 bytes remain, so -1 here means
        // exactly n-1 bytes were there. On success the stream sits after all n bytes, the last one
        // consumed by read(). Example: n = 5 on a 4-byte stream skips 4 and then reaches this
        // throw.
        if (b == -1) {
            throw new IOException("Could not skip bytes");
        }
    }

    /**
     * Attempts to locate an executable. This method will only call `File.canExecute` on any
     * path obtained from the system's PATH variable.
     *
     * @param executable The name of the executable to find.
     * @return The executable `File` on the path. Returns `null` if none is found.
     */
    public static File getExecutableOnPath(String executable) {
        if (MiscUtilities.isUnix()) {
            // The first PATH entry whose child of that exact name is executable wins. No extension
            // is added, so on Windows the name must include it. On other systems null is returned.
            String[] paths = System.getenv("PATH").split(":");
            for (String path : paths) {
                File file = new File(path, executable);
                if (file.canExecute()) {
                    return file;
                }
            }
        } else if (MiscUtilities.isWindows()) {
            String[] paths = System.getenv("PATH").split(";");
            for (String path : paths) {
                File file = new File(path, executable);
                if (file.canExecute()) {
                    return file;
                }
            }
        }
        return null;
    }

    public static File replaceExtension(File inputFile, String newExtension) {
        File directory = inputFile.getParentFile();
        String fileNameWithoutExtension = getFileNameWithoutExtension(inputFile);
        // The new name is the base name, a dot and newExtension. "song.wav" with "mp3" gives
        // "song.mp3", and "song" also gives "song.mp3". ".cfg" gives ".mp3" because its base name
        // is empty. A null parent keeps the result relative.
        return new File(directory, fileNameWithoutExtension + "." + newExtension);
    }

    /**
     * Returns a file with the extension removed. If the input has no extension it is returned unmodified.
     *
     * <p><b>Note:</b>The resulting <code>File</code> object is just an abstract
     * representation of the file pathname. Nothing is actually changed, created
     * or deleted in the file system on disk.
     *
     * @param file The input file
     * @return Extension-less file. Can be pointing to a non-existent file.
     */
    public static File getFileWithoutExtension(File file) {
        File directory = file.getParentFile();
        String fileNameWithoutExtension = getFileNameWithoutExtension(file);
        return new File(directory, fileNameWithoutExtension);
    }

    /**
     * Returns true if two paths "map" to the same location. There are three possible scenarios where it can return true:
     *
     * <ol>
     * <li>The paths are the same.</li>
     * <li>The absolute paths are the same.</li>
     * <li>The canonical paths are the same, for example because symlinks connect them.</li>
     * </ol>
     *
     * If one of the paths is <code>null</code>, then this method will return false unless the other is also <code>null</code>
     *
     * @param a The first path
     * @param b The second path
     * @return True if the two files point to the same location
     */
    public static boolean arePathEquivalent(File a, File b) {
        //short path -> they're the same
        if (a == b) {
            return true;
        }

        //if one or both of the paths are null then they're only equivalent if they're both null
        if (a == null || b == null) {
            return false;
        }

        //now take some time to check if they're using different names but are still the same

        if (a.equals(b)) {
            return true;
        }

        // compare the absolute paths
        File absA = a.getAbsoluteFile();
        File absB = b.getAbsoluteFile();
        if (absA.equals(absB)) {
            return true;
        }

        // compare the canonical paths
        try {
            // Canonical resolution touches the file system and follows symbolic links, and any
            // IOException means not equivalent. It runs last because the checks above need no I/O.
            File canA = absA.getCanonicalFile();
            File canB = absB.getCanonicalFile();
            return canA.equals(canB);
        } catch (IOException e) {
            return false;
        }
    }
}
