/*
 * Presents Windows storage as a virtual tree with two top-level directories, "Drives" holding
 * drive letters and "Network" holding machine names, and converts between Windows path strings and
 * FilePath values in both directions. The root, the two virtual directories and the drive or
 * machine entries under them have no File behind them, so file checks, directory checks, listing
 * and hierarchy walks handle these levels in code. Everything below a drive or machine is passed
 * to the inherited LocalFileSystem behavior. A walk that starts at a virtual level lists it
 * through FileSystemUtilities and starts a separate visitFileHierarchyUsingNio walk for each drive
 * or machine reached, rewriting that walk's paths into the caller's frame.
 */
package com.drarovan.base.vfs.local;

import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystemUtilities;
import com.drarovan.base.vfs.FileSystemVisitor;
import com.drarovan.base.vfs.FileSystemVisitorFlag;
import com.drarovan.base.vfs.FileSystemVisitorResult;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Set;

/**
 * Map file paths to virtual file system paths of local file systems.
 * <p>
 * <b>Windows Drives</b>
 * <p>
 * "C:\a\b\c\" -&gt; "Drives/C/a/b/c"
 * <p>
 * "C:\" -&gt; "Drives/C"
 * <p>
 * <b>Windows Network Machines</b>
 * <p>
 * "\\machine\a\b\c" -&gt; "Network/machine/a/b/c"
 */
public class WindowsLocalFileSystem extends LocalFileSystem {

    /**
     * The first segment of every path under a drive letter; its name is compared with the first
     * segment of a path in getAbsolutePathForFilePath.
     */
    public final static FilePath WINDOWS_DRIVES_ROOT_NAME = FilePath.parse("Drives");

    /**
     * The first segment of every path under a network machine.
     */
    public final static FilePath WINDOWS_NETWORK_ROOT_NAME = FilePath.parse("Network");

    public WindowsLocalFileSystem(final int readBufferSize, final int writeBufferSize) {
        super(readBufferSize, writeBufferSize);
        assert BaseVfsCoreProject.nick(MiscUtilities.isWindows());
    }

    @Override
    public FilePath getFilePathForFile(final File file) {
        return getFilePathForAbsolutePath(file.getAbsolutePath());
    }

    @Override
    protected File getFile(final FilePath path) throws IOException {
        return getFileForFilePath(path);
    }

    /** the number of retries for deleteDir */
    @Override
    protected int getDeleteDirectoryRetryCount() {
        return 2;
    }

    /**
     * Get the File instance for a FilePath.
     * 
     * @param filePath
     * @return the converted File
     * @throws IOException
     */
    public static File getFileForFilePath(final FilePath filePath) throws IOException {
        assert BaseVfsCoreProject.nick(MiscUtilities.isWindows());
        assert BaseVfsCoreProject.nick(!MiscUtilities.isUnix());
        final String absolutePath = getAbsolutePathForFilePath(filePath);
        return new File(absolutePath);
    }

    /**
     * Convert an absolute path into a file path
     * 
     * @param absolutePath
     * @return the converted FilePath, or null if the path has no drive or machine
     */
    public static FilePath getFilePathForAbsolutePath(final String absolutePath) {
        // UNC form: the machine name runs from index 2 to the next separator of either kind, e.g.
        // "\\srv\share\x" gives machine "srv" and the rest "share\x", which becomes
        // "Network/srv/share/x".
        if (absolutePath.startsWith("\\\\")) {
            // machine name
            int endOfMachine = getSeparatorIndex(absolutePath, 2);
            if (endOfMachine < 0) {
                endOfMachine = absolutePath.length();
            }
            // An empty machine name, as in "\\" or a third separator right after the two leading
            // ones, cannot be mapped.
            if (endOfMachine <= 2) {
                return null;
            }
            final String machineName = absolutePath.substring(2, endOfMachine);
            // A lone trailing separator, as in "\\srv\", still names only the machine.
            if (endOfMachine == absolutePath.length() || endOfMachine == absolutePath.length() - 1) {
                // it is just a machine name
                return WINDOWS_NETWORK_ROOT_NAME.descend(machineName);
            }
            final String pathInMachine = absolutePath.substring(endOfMachine + 1);
            final StringBuilder builder = new StringBuilder();
            builder.append(WINDOWS_NETWORK_ROOT_NAME);
            builder.append('/');
            builder.append(machineName);
            appendPath(builder, pathInMachine, 0);
            return FilePath.parse(builder.toString());
        }
        // The drive is everything before the first ":\" or, failing that, ":/"; "C:" with no
        // separator, or a colon at index 0, gives null.
        int driveEnd = absolutePath.indexOf(":\\");
        if (driveEnd < 0) {
            driveEnd = absolutePath.indexOf(":/");
        }
        if (driveEnd <= 0) {
            return null;
        }
        final StringBuilder builder = new StringBuilder(absolutePath.length());
        final String drive = absolutePath.substring(0, driveEnd);
        builder.append(WINDOWS_DRIVES_ROOT_NAME);
        builder.append('/');
        builder.append(drive);
        // Appending starts at the separator after the colon, which yields an empty part and is
        // skipped, e.g. "C:\a\.\b\" becomes "Drives/C/a/b".
        appendPath(builder, absolutePath, driveEnd + 1);
        return FilePath.parse(builder.toString());
    }

    /**
     * Applies the same lexical normalization as the Unix conversion but accepts both separators.
     * ".." removes the last segment of whatever the builder holds, including the drive or root
     * segments, so "C:\.." leaves "Drives".
     */
    private static void appendPath(final StringBuilder builder, final String path, int from) {
        int position = from;
        while (position < path.length()) {
            final String part;
            final int nextSlash = getSeparatorIndex(path, position);
            if (nextSlash < 0) {
                part = path.substring(position);
                position = path.length();
            } else {
                part = path.substring(position, nextSlash);
                position = nextSlash + 1;
            }
            if (!part.isEmpty() && !part.equals(".")) {
                if (part.equals("..")) {
                    final int lastSlash = builder.lastIndexOf("/");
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
    }

    /**
     * Get the absolute path for a FilePath instance
     * 
     * @param path
     * @return the converted absolute path
     * @throws IOException
     */
    public static String getAbsolutePathForFilePath(final FilePath path) throws IOException {
        // Can't handle virtual roots - there is no FILE object for that.
        if (path.isRoot()) {
            // The tree root stands only for the two virtual directories and has no File.
            throw new IOException("Windows has no root for file system");
        }
        final String pathString = path.getPath(); // paths start with a drive or network machine name
        final int slashIndex = pathString.indexOf('/');
        if (slashIndex < 0) {
            // A single segment such as "Drives" names a virtual directory and has no File.
            throw new IOException("Windows does not have a root file for drives or network machines");
        }
        final String rootName = pathString.substring(0, slashIndex);
        if (rootName.equals(WINDOWS_DRIVES_ROOT_NAME.getName())) {
            final int driveStart = slashIndex + 1;
            final int driveEnd = pathString.indexOf('/', driveStart);
            // A drive with no further segments maps to the drive's root, e.g. "Drives/C" gives
            // "C:\".
            if (driveEnd < 0) {
                final String drive = pathString.substring(driveStart);
                return drive + ":\\";
            }
            final String drive = pathString.substring(driveStart, driveEnd);
            // The rest of the path only needs its separators flipped, e.g. "Drives/C/a/b" gives
            // "C:\a\b".
            final String pathInDrive = pathString.substring(driveEnd + 1).replace('/', '\\');
            return drive + ":\\" + pathInDrive;
        }
        if (rootName.equals(WINDOWS_NETWORK_ROOT_NAME.getName())) {
            final int machineStart = slashIndex + 1;
            final int machineEnd = pathString.indexOf('/', machineStart);
            if (machineEnd < 0) {
                final String machine = pathString.substring(machineStart);
                // A bare machine gets no trailing separator, e.g. "Network/srv" gives "\\srv",
                // whereas "Network/srv/share" gives "\\srv\share".
                return "\\\\" + machine;
            }
            final String machine = pathString.substring(machineStart, machineEnd);
            final String pathInMachine = pathString.substring(machineEnd + 1).replace('/', '\\');
            return "\\\\" + machine + "\\" + pathInMachine;
        }
        // Any other first segment lies outside both virtual roots.
        throw new IOException("The path " + pathString + " cannot be converted to a file");
    }

    @Override
    protected boolean isFileImpl(FilePath path) {
        // The root, "Drives", "Network" and a bare drive or machine are never files, so no disk
        // check is done for them.
        if (path.getPathPartCount() <= 2) { // path is empty (is virtual root) or contains only drive/network machine name
            return false;
        }
        return super.isFileImpl(path);
    }

    @Override
    protected boolean isDirectoryImpl(FilePath path) {
        // Virtual levels count as directories without touching the disk, so any name under
        // "Drives" passes at this depth.
        if (isVirtualDirectory(path)) {
            return true;
        }
        return super.isDirectoryImpl(path);
    }

    /**
     * Check whether a file path is a virtual directory (Network or Drives) or a drive or machine within one.
     * <p>
     * Note: the existence of separate drives or machines is not checked.
     * 
     * @param path to check
     * @return true if it is a virtual directory false otherwise
     */
    private static boolean isVirtualDirectory(FilePath path) {
        // Both paths are built by FilePath.parse, so equals compares whole paths and not just
        // names.
        if (WINDOWS_DRIVES_ROOT_NAME.equals(path)) {
            return true;
        }
        if (WINDOWS_NETWORK_ROOT_NAME.equals(path)) {
            return true;
        }
        // Two segments under one of the virtual roots is a drive or machine, e.g. "Drives/C" or
        // "Network/srv"; the same depth under any other first segment is not virtual.
        if (path.getPathPartCount() == 2) {
            final FilePath parent = path.getParent();
            if (WINDOWS_DRIVES_ROOT_NAME.equals(parent)) {
                return true;
            }
            if (WINDOWS_NETWORK_ROOT_NAME.equals(parent)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void listChildren(FilePath path, Collection<String> childNames) throws IOException {
        // Each virtual level is answered from its own source; only paths below a drive or machine
        // reach the disk through getFile.
        if (path.isRoot()) {
            listRoots(childNames);
        } else if (path.equals(WINDOWS_DRIVES_ROOT_NAME)) {
            listDrives(childNames);
        } else if (path.equals(WINDOWS_NETWORK_ROOT_NAME)) {
            listNetworkMachines(childNames);
        } else {
            final File file = getFile(path);
            listChildren(file, childNames);
        }
    }

    /**
     * For windows we have to list "Drives" and "Network".
     * 
     * @param childNames set of names of children to add to
     */
    private static void listRoots(Collection<String> childNames) {
        childNames.add(WINDOWS_DRIVES_ROOT_NAME.getName());
        childNames.add(WINDOWS_NETWORK_ROOT_NAME.getName());
    }

    /**
     * Leaves the collection unchanged, so "Network" shows no children and a walk over it reaches
     * no machines.
     */
    private static void listNetworkMachines(Collection<String> childNames) {
        // network machines are not listed
    }

    /**
     * For windows we have to list "C","D" etc.
     * 
     * @param childNames set of names of children to add to
     */
    private static void listDrives(Collection<String> childNames) throws IOException {
        assert BaseVfsCoreProject.nick(MiscUtilities.isWindows());
        // File.listRoots gives one entry per drive root, such as "C:\", which is trimmed below to
        // "C".
        final File[] roots = File.listRoots();
        for (final File root : roots) {
            String name = root.toString();
            assert BaseVfsCoreProject.nick(name.endsWith(":\\"));
            // keep only the drive name in front of the colon
            int colonIndex = name.lastIndexOf(':');
            assert BaseVfsCoreProject.nick(colonIndex > 0);
            // With assertions off, a root with no colon is added as its whole string.
            if (colonIndex > 0) {
                name = name.substring(0, colonIndex);
            }
            childNames.add(name);
        }
    }

    /**
     * Returns the earlier of the two separator kinds from the given index, or -1 if neither
     * occurs, e.g. "a/b\c" from 0 gives 1.
     */
    private static int getSeparatorIndex(String text, int from) {
        final int backSlash = text.indexOf('\\', from);
        final int slash = text.indexOf('/', from);
        if (backSlash < 0) {
            return slash;
        }
        if (slash < 0) {
            return backSlash;
        }
        return Math.min(slash, backSlash);
    }

    @Override
    public void visitFileHierarchy(final FilePath from, final Set<FileSystemVisitorFlag> flags,
            final Set<FileInfoField> requiredFileInfoFields, final FileSystemVisitor visitor) throws IOException {
        // Walks that start at or below a drive or machine go straight to the inherited walk; only
        // the root, "Drives" and "Network" are walked here.
        if (!from.isRoot() && !WINDOWS_DRIVES_ROOT_NAME.equals(from) && !WINDOWS_NETWORK_ROOT_NAME.equals(from)) {
            // this is within a single drive or machine - use the java.nio file visitor
            super.visitFileHierarchy(from, flags, requiredFileInfoFields, visitor);
        } else {
            // the virtual directories have no files, so their contents are visited here
            // and each drive or machine is then visited using java.nio
            FileSystemUtilities.visitDirectoryContents(this, from, flags, requiredFileInfoFields,
                    new FileSystemVisitor() {

                        @Override
                        public FileSystemVisitorResult beforeVisitDirectory(FilePath dirPath, boolean isSymbolicLink)
                                throws IOException {
                            // The caller decides first, so a skipped or terminated drive is never
                            // opened.
                            FileSystemVisitorResult result = visitor.beforeVisitDirectory(dirPath, isSymbolicLink);
                            if (result == FileSystemVisitorResult.TERMINATE
                                    || result == FileSystemVisitorResult.SKIP_SUBTREE) {
                                return result;
                            }
                            assert BaseVfsCoreProject.nick(result == FileSystemVisitorResult.CONTINUE);
                            // dirPath is relative to the walk's start, so it is joined to from to
                            // test and resolve the real location, e.g. from ROOT with dirPath
                            // "Drives/C".
                            final FilePath absolutePath = from.descend(dirPath);
                            // The two virtual directories get no File and fall through to
                            // CONTINUE, so the generic walk lists their drives or machines in
                            // turn.
                            final File drive = WINDOWS_DRIVES_ROOT_NAME.equals(absolutePath)
                                    || WINDOWS_NETWORK_ROOT_NAME.equals(absolutePath) ? null
                                            : getFileForFilePath(absolutePath);
                            if (drive != null) { // the path is its own drive or machine
                                // The nested walk reports paths relative to the drive and leaves
                                // the drive itself out, since the outer walk has already reported
                                // it.
                                WindowsLocalFileSystem.this.visitFileHierarchyUsingNio(absolutePath, flags,
                                        requiredFileInfoFields, new FileSystemVisitor() {

                                            @Override
                                            public FileSystemVisitorResult beforeVisitDirectory(final FilePath path,
                                                    final boolean isSymbolicLink) throws IOException {
                                                // Prefixing with dirPath moves nested paths into the
                                                // caller's frame, e.g. "a" under "Drives/C" is
                                                // reported as "Drives/C/a".
                                                final FilePath pathForVisitor = dirPath.descend(path);
                                                return visitor.beforeVisitDirectory(pathForVisitor, isSymbolicLink);
                                            }

                                            @Override
                                            public FileSystemVisitorResult afterVisitDirectory(FilePath path,
                                                    FileSystemVisitorResult beforeVisitDirectoryResult)
                                                    throws IOException {
                                                final FilePath pathForVisitor = dirPath.descend(path);
                                                return visitor.afterVisitDirectory(pathForVisitor,
                                                        beforeVisitDirectoryResult);
                                            }

                                            @Override
                                            public FileSystemVisitorResult visitFile(final FilePath path,
                                                    final FileInfo fileInfo) throws IOException {
                                                final FilePath pathForVisitor = dirPath.descend(path);
                                                return visitor.visitFile(pathForVisitor, fileInfo);
                                            }
                                        });
                                // The drive's contents were just walked by the nested walk, so the
                                // generic walk must not descend into them a second time.
                                return FileSystemVisitorResult.SKIP_SUBTREE;
                            }
                            return FileSystemVisitorResult.CONTINUE;
                        }

                        @Override
                        public FileSystemVisitorResult afterVisitDirectory(FilePath path,
                                FileSystemVisitorResult beforeVisitDirectoryResult) throws IOException {
                            return visitor.afterVisitDirectory(path, beforeVisitDirectoryResult);
                        }

                        @Override
                        public FileSystemVisitorResult visitFile(FilePath path, FileInfo fileInfo) throws IOException {
                            // The virtual levels hold only directories, since isFileImpl reports
                            // nothing at two segments or fewer as a file, so any file reported
                            // here throws instead of being passed on.
                            throw new IllegalStateException();
                        }
                    });
        }
    }
}
