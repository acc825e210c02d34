/*
 * Presents an ordered list of file systems as a single one, where a path in an earlier layer hides
 * the same path in later layers. Reads go to the first layer in which the path exists, and layers
 * that could be remote are checked at the same time. Writes go to one layer chosen by
 * getWritableFileSystem. Deletes and renames check every layer that holds the path before changing
 * any of them, then apply the change to all of them. The constructor records the topmost writable
 * layer and whether every layer can list directories, and those fixed fields drive isReadOnly,
 * canWrite and the routing of writes. The root is handled here as an always-present, readable
 * directory rather than by any single layer.
 */
package com.drarovan.base.vfs;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class LayeredFileSystem implements FileSystem
{
    /**
     * Create a LayeredFileSystem from a list of filesystems; the first file system in the list is on top
     * <p>
     * If the file system list has zero elements, returns an EmptyFileSystem
     * If the file system list has one element, returns that element rather than a LayeredFileSystem
     */
    public static FileSystem create(List<FileSystem> fileSystems, boolean shouldAlwaysWriteModificationsToTopLayer)
    {
        // With zero or one layer no wrapper is built, so the write-to-top flag has no effect in
        // those cases.
        if (fileSystems.isEmpty())
            return EmptyFileSystem.getInstance();
        else if (fileSystems.size() == 1)
            return fileSystems.get(0);
        else
            return new LayeredFileSystem(fileSystems, shouldAlwaysWriteModificationsToTopLayer);
    }

    /**
     * Defaults to writing changes into the layer that already holds the path, where possible.
     */
    public static FileSystem create(List<FileSystem> fileSystems)
    {
        return create(fileSystems, false);
    }

    public static FileSystem create(FileSystem... fileSystems)
    {
        // The argument order is the layer order, so the first argument is the top layer.
        return create(Arrays.asList(fileSystems), false);
    }

    protected LayeredFileSystem(List<FileSystem> fileSystems, boolean shouldAlwaysRightChangesToTopLayer)
    {
        // Copies the layers into a private list, so later changes to the caller's list do not
        // alter the layering.
        mFileSystems = new ArrayList<>(fileSystems.size());
        mShouldAlwaysWriteFileChangesToTopLayer = shouldAlwaysRightChangesToTopLayer;
        FileSystem writableFileSystem = null;
        boolean canListDirectoryContents = true;
        for (int i = 0; i < fileSystems.size(); i++)
        {
            FileSystem fs = fileSystems.get(i);
            // Only the topmost writable layer is kept: for example, [read-only A, writable B,
            // writable C] records B.
            if (writableFileSystem == null && !fs.isReadOnly())
                writableFileSystem = fs;
            // A single layer that cannot list directories makes the whole view report that it
            // cannot list them.
            if (!fs.canListDirectoryContents())
                canListDirectoryContents = false;
            mFileSystems.add(fs);
        }
        mWritableFileSystem = writableFileSystem;
        mCanListDirectoryContents = canListDirectoryContents;
    }

    @Override
    public String toString()
    {
        return getHumanFriendlyName();
    }

    @Override
    public String getHumanFriendlyLocation(FilePath filePath)
    {
        return filePath.getPath() + " on " + getHumanFriendlyName();
    }

    @Override
    public String getHumanFriendlyName()
    {
        // For example, two layers named X and Y give "layered file system: [X, Y]".
        StringBuilder s = new StringBuilder("layered file system: [");
        boolean isFirst = true;
        for (FileSystem fileSystem : mFileSystems)
        {
            if (!isFirst)
                s.append(", ");
            s.append(fileSystem.getHumanFriendlyName());
            isFirst = false;
        }
        s.append(']');
        return s.toString();
    }

    @Override
    public boolean isReadOnly()
    {
        // Read-only exactly when the constructor found no writable layer.
        return mWritableFileSystem == null;
    }

    @Override
    public VFSFile getWritableFile(FilePath path)
    {
        if (mWritableFileSystem == null)
            return null;
        // The handle refers to the writable layer itself, not to this view, so access through it
        // does not see files that upper layers hide.
        return new VFSFile(mWritableFileSystem, path);
    }

    @Override
    public FileSystem createReadOnly()
    {
        // With no writable layer this view is already read-only, so it is returned instead of
        // being wrapped.
        if (mWritableFileSystem == null)
            return this;
        return new ReadOnlyFileSystem(this);
    }

    @Override
    public boolean register(FilePath filePath, Object object)
    {
        // Every layer is offered the registration, even after one has accepted it; the result is
        // true if any layer accepted.
        boolean installed = false;
        for (FileSystem fileSystem : mFileSystems)
        {
            if (fileSystem.register(filePath, object))
                installed = true;
        }
        return installed;
    }

    @Override
    public FileSystem createSubFileSystem(FilePath belowPath)
    {
        return SubFileSystem.create(this, belowPath);
    }

    /**
     * Return the first file system in the set that includes the file in question, or
     * {@code null} if no file system includes the file
     */
    private FileSystem getFileSystemIfExists(FilePath path)
    {
        assert BaseVfsCoreProject.nick(!path.isRoot());
        // First pass: collect the layers whose answer to exists could be slow because the file may
        // be remote.
        List<FileSystem> fileSystemsToCheckInParallel = null;
        for (FileSystem fs : mFileSystems)
        {
            if (fs.couldFileBeRemote(path))
            {
                if (fileSystemsToCheckInParallel == null)
                    fileSystemsToCheckInParallel = new ArrayList<>(mFileSystems.size());
                fileSystemsToCheckInParallel.add(fs);
            }
        }
        if (fileSystemsToCheckInParallel != null)
        {
            assert BaseVfsCoreProject.nick(!fileSystemsToCheckInParallel.isEmpty());
            @SuppressWarnings("unchecked")
            Future<Boolean> existsFutures[] = new Future[fileSystemsToCheckInParallel.size()];
            for (int i = 0; i < fileSystemsToCheckInParallel.size(); i++)
            {
                final FileSystem fs = fileSystemsToCheckInParallel.get(i);
                // Starts all the remote existence checks at once on the default async pool, so
                // slow layers are queried side by side instead of one after another.
                existsFutures[i] = CompletableFuture.supplyAsync(() -> fs.exists(path));
                assert BaseVfsCoreProject.nick(existsFutures[i] != null);
            }
            // Walks the layers in their original order, waiting for a remote layer's future or
            // calling exists directly on a local layer, so the top layer that holds the path still
            // wins.
            for (FileSystem fs : mFileSystems)
            {
                int futureIndex = fileSystemsToCheckInParallel.indexOf(fs);
                if (futureIndex >= 0)
                {
                    try
                    {
                        if(existsFutures[futureIndex].get())
                            return fs;
                    }
                    catch (InterruptedException | ExecutionException e)
                    {
                        // A check that failed or was interrupted is logged and treated as "not in
                        // this layer", and the search moves to the next layer.
                        BaseVfsCoreProject.LOG.trace("Error checking exists future in layered file system", e);
                    }
                }
                else if (fs.exists(path))
                {
                    return fs;
                }
            }
            return null;
        }
        else
        {
            // With no possibly-remote layer, a plain top-down scan is enough, and it stops at the
            // first hit.
            for (FileSystem fs : mFileSystems)
            {
                if (fs.exists(path))
                    return fs;
            }
            return null;
        }
    }

    @SuppressWarnings("UnnecessaryReturnStatement")
    private FileSystem getFileSystem(FilePath path) throws IOException
    {
        assert BaseVfsCoreProject.nick(!path.isRoot());
        FileSystem fs = getFileSystemIfExists(path);
        // Converts "found in no layer" into an IOException for the callers that need a layer to
        // delegate to.
        if (fs == null)
            throw new IOException("No such file " + mRoot + " /" + path);
        return fs;
    }

    @SuppressWarnings("UnnecessaryReturnStatement")
    private FileSystem getWritableFileSystem(FilePath path) throws IOException
    {
        if (mWritableFileSystem == null)
            throw new IOException("Read-only file system");
        if (path.isRoot())
            throw new IOException("Cannot write to root");
        // With this flag set, the lookup is skipped and every write goes to the topmost writable
        // layer.
        if (mShouldAlwaysWriteFileChangesToTopLayer)
            return mWritableFileSystem;
        // For example, with [read-only A, writable B, read-only C]: a path found only in A throws,
        // because a copy written to B would stay hidden under A; a path found only in C returns B,
        // whose new copy then hides C's; a path found in B, or in no layer, returns B. A path in a
        // lower writable layer is written in place.
        FileSystem fs = getFileSystemIfExists(path);
        if (fs != null && !fs.isReadOnly())
            return fs;
        else if (fs != null && fs != mWritableFileSystem && mFileSystems.indexOf(fs) <= mFileSystems.indexOf(mWritableFileSystem))
            throw new IOException("Cannot write to path " + path);
        else
            return mWritableFileSystem;
    }

    @Override
    public boolean exists(FilePath path)
    {
        // The root always exists; other paths use a sequential scan, with none of the concurrent
        // checks used by getFileSystemIfExists.
        if (path.isRoot())
            return true;
        for (FileSystem fs : mFileSystems)
        {
            if (fs.exists(path))
                return true;
        }
        return false;
    }

    @Override
    public FileInfo getFileInfo(FilePath path, Set<FileInfoField> requiredFields) throws IOException
    {
        if (path.isRoot())
        {
            // No single layer owns the root, so there is no last-modified time to give. The other
            // root fields are built here: a readable directory that is writable whenever some
            // layer is.
            if (requiredFields.contains(FileInfoField.LAST_MODIFIED_TIME))
                throw new IOException("Cannot get the last modified time for the root of a file system");
            FileInfo fileInfo = new FileInfo();
            fileInfo.setIsDirectory(true);
            fileInfo.setIsFile(false);
            fileInfo.setCanRead(true);
            fileInfo.setCanWrite(!isReadOnly());
            return fileInfo;
        }
        else
            return getFileSystem(path).getFileInfo(path, requiredFields);
    }

    @Override
    public void readFileInfo(FilePath path, Set<FileInfoField> requiredFields, FileInfo fileInfo) throws IOException
    {
        if (path.isRoot())
        {
            // Same root handling as getFileInfo, but the caller's FileInfo is filled in instead of
            // a new one being created.
            if (requiredFields.contains(FileInfoField.LAST_MODIFIED_TIME))
                throw new IOException("Cannot get the last modified time for the root of a file system");
            fileInfo.setIsDirectory(true);
            fileInfo.setIsFile(false);
            fileInfo.setCanRead(true);
            fileInfo.setCanWrite(!isReadOnly());
        }
        else
            getFileSystem(path).readFileInfo(path, requiredFields, fileInfo);
    }

    @Override
    public boolean isFile(FilePath path)
    {
        if (path.isRoot())
            return false;
        for (FileSystem fs : mFileSystems)
        {
            // The first layer holding the path decides: a directory in an upper layer makes this
            // false even if a lower layer has a file there.
            if (fs.exists(path))
                return fs.isFile(path);
        }
        return false;
    }

    @Override
    public boolean canRead(FilePath path)
    {
        if (path.isRoot())
            return true;
        for (FileSystem fs : mFileSystems)
        {
            if (fs.exists(path))
                return fs.canRead(path);
        }
        return false;
    }

    @Override
    public boolean canWrite(FilePath path)
    {
        if (mWritableFileSystem == null || path.isRoot())
            return false;
        // True when the path exists nowhere, is in the writable layer, or exists only below it.
        // With [read-only A, writable B, read-only C], a path in C gives 1 < 2 and so true, while
        // a path in A gives false.
        FileSystem fs = getFileSystemIfExists(path);
        if (fs == null || fs == mWritableFileSystem || mFileSystems.indexOf(mWritableFileSystem) < mFileSystems.indexOf(fs))
            return true;
        else
            return false;
    }

    @Override
    public long getFileLength(FilePath path) throws IOException
    {
        return getFileSystem(path).getFileLength(path);
    }

    @Override
    public long getLastModifiedTime(FilePath path) throws IOException
    {
        return getFileSystem(path).getLastModifiedTime(path);
    }

    @Override
    public boolean isDirectory(FilePath path)
    {
        if (path.isRoot())
            return true;
        // A path found in no layer is reported as not a directory.
        FileSystem fs = getFileSystemIfExists(path);
        return fs != null ? fs.isDirectory(path) : false;
    }

    @Override
    public void createEmptyFile(FilePath path) throws IOException
    {
        // The target layer is chosen by the write routing rules in getWritableFileSystem.
        getWritableFileSystem(path).createEmptyFile(path);
    }

    @Override
    public void deletePath(FilePath path) throws IOException
    {
        // The first pass checks that every layer holding the path can be changed before anything
        // is deleted, so a refusal leaves all layers untouched. Deleting from every layer keeps a
        // lower copy from showing through once the upper one is gone.
        final List<FileSystem> layersToDeleteIn = new ArrayList<>(mFileSystems.size());
        for (FileSystem fileSystem : mFileSystems)
        {
            if (fileSystem.exists(path))
            {
                if (fileSystem.isReadOnly())
                    throw new IOException("File cannot be deleted as it is on a read-only file system");
                else if (!fileSystem.canWrite(path))
                    throw new IOException("File cannot be deleted as write access is not provided in one of the layers");
                else
                    layersToDeleteIn.add(fileSystem);
            }
        }
        for (FileSystem fileSystem : layersToDeleteIn)
            fileSystem.deletePath(path);
    }

    @Override
    public void deleteFile(FilePath path) throws IOException
    {
        final List<FileSystem> layersToDeleteIn = new ArrayList<>(mFileSystems.size());
        // Only layers where the path is a file are involved; a layer with a directory of the same
        // name is left alone.
        for (FileSystem fileSystem : mFileSystems)
        {
            if (fileSystem.isFile(path))
            {
                if (fileSystem.isReadOnly())
                    throw new IOException("File cannot be deleted as it is on a read-only file system");
                else if (!fileSystem.canWrite(path))
                    throw new IOException("File cannot be deleted as write access is not provided in one of the layers");
                else
                    layersToDeleteIn.add(fileSystem);
            }
        }
        for (FileSystem fileSystem : layersToDeleteIn)
            fileSystem.deleteFile(path);
    }

    @Override
    public void deleteDirectory(FilePath path) throws IOException
    {
        final List<FileSystem> layersToDeleteIn = new ArrayList<>(mFileSystems.size());
        // Only layers where the path is a directory are involved, and the same
        // check-all-then-delete order applies.
        for (FileSystem fileSystem : mFileSystems)
        {
            if (fileSystem.isDirectory(path))
            {
                if (fileSystem.isReadOnly())
                    throw new IOException("File cannot be deleted as it is on a read-only file system");
                else if (!fileSystem.canWrite(path))
                    throw new IOException("File cannot be deleted as write access is not provided in one of the layers");
                else
                    layersToDeleteIn.add(fileSystem);
            }
        }
        for (FileSystem fileSystem : layersToDeleteIn)
            fileSystem.deleteDirectory(path);
    }

    @Override
    public void createDirectory(FilePath path) throws IOException
    {
        getWritableFileSystem(path).createDirectory(path);
    }

    @Override
    public List<String> getChildNames(FilePath path) throws IOException
    {
        final List<String> childNames = new ArrayList<>();
        // Delegates to listChildren, so the list holds merged, de-duplicated names in no
        // particular order.
        listChildren(path, childNames);
        return childNames;
    }

    @Override
    public boolean canListDirectoryContents()
    {
        return mCanListDirectoryContents;
    }

    @Override
    public void listChildren(FilePath path, Collection<String> childNames) throws IOException
    {
        // The set merges names across layers: if A lists x and y and B lists y and z, then x, y
        // and z each appear once, in unspecified order.
        final Set<String> layeredNames = new HashSet<>();
        boolean allFileSystemsFailed = true;
        for (FileSystem fs : mFileSystems)
        {
            try
            {
                fs.listChildren(path, layeredNames);
                allFileSystemsFailed = false;
            }
            catch (IOException e)
            {
                // a layer that cannot list this directory is skipped
            }
        }
        if (allFileSystemsFailed)
            throw new IOException("Could not list directory contents for " + path);
        childNames.addAll(layeredNames);
    }

    @Override
    public File getFileForPath(FilePath path)
    {
        // The root maps to no local File.
        if (path.isRoot())
            return null;

        FileSystem fs = getFileSystemIfExists(path);
        if (fs != null)
            return fs.getFileForPath(path);

        // If no layer holds the path, the first layer that can map it at all is used, which allows
        // a File for a path that does not exist yet.
        for (FileSystem fileSystem : mFileSystems)
        {
            File file = fileSystem.getFileForPath(path);
            if (file != null)
                return file;
        }
        return null;
    }

    @Override
    public LocalFilePart getFilePartForPath(FilePath path)
    {
        FileSystem fs = getFileSystemIfExists(path);
        if (fs != null)
            return fs.getFilePartForPath(path);

        // Same fallback as getFileForPath: prefer the layer holding the path, otherwise take the
        // first layer that gives a part.
        for (FileSystem fileSystem : mFileSystems)
        {
            LocalFilePart filePart = fileSystem.getFilePartForPath(path);
            if (filePart != null)
                return filePart;
        }
        return null;
    }

    @Override
    public FilePath getFilePathForFile(File file)
    {
        // The first layer that recognises the file decides which path is returned.
        for (FileSystem fs : mFileSystems)
        {
            FilePath path = fs.getFilePathForFile(file);
            if (path != null)
                return path;
        }
        return null;
    }

    @Override
    public Path getNioPathForPath(FilePath path)
    {
        FileSystem fs = getFileSystemIfExists(path);
        if (fs != null)
            return fs.getNioPathForPath(path);

        for (FileSystem fileSystem : mFileSystems)
        {
            Path nioPath = fileSystem.getNioPathForPath(path);
            if (nioPath != null)
                return nioPath;
        }
        return null;
    }

    @Override
    public URI getURIForPath(FilePath path)
    {
        // No existence check is made here; the first layer to produce a URI wins.
        for (FileSystem fs : mFileSystems)
        {
            URI uri = fs.getURIForPath(path);
            if (uri != null)
                return uri;
        }
        return null;
    }

    @Override
    public URI getCanonicalURIForPath(FilePath path)
    {
        for (FileSystem fs : mFileSystems)
        {
            URI uri = fs.getCanonicalURIForPath(path);
            if (uri != null)
                return uri;
        }
        return null;
    }

    @Override
    public boolean couldFileBeRemote(FilePath path)
    {
        // True if any layer could hold the path remotely.
        for (FileSystem fs : mFileSystems)
        {
            if (fs.couldFileBeRemote(path))
                return true;
        }
        return false;
    }

    @Override
    public boolean makesSenseToCacheSomeFilesBelowLocally(FilePath path)
    {
        // True as soon as any layer says caching below the path is worthwhile.
        for (FileSystem fs : mFileSystems)
        {
            if (fs.makesSenseToCacheSomeFilesBelowLocally(path))
                return true;
        }
        return false;
    }

    @Override
    public boolean makesSenseToCacheLocally(FilePath path)
    {
        // True as soon as any layer says caching the path is worthwhile.
        for (FileSystem fs : mFileSystems)
        {
            if (fs.makesSenseToCacheLocally(path))
                return true;
        }
        return false;
    }

    @Override
    public OutputStream openForWriting(FilePath path, WriteOpenOptions options) throws IOException
    {
        // The destination layer is chosen by getWritableFileSystem, so opening can throw when a
        // read-only upper layer hides the path.
        return getWritableFileSystem(path).openForWriting(path, options);
    }

    @Override
    public FileContents openForReading(FilePath path, ReadOpenOptions options, byte[] cacheToken) throws IOException
    {
        // Reads come from the topmost layer that holds the path.
        return getFileSystem(path).openForReading(path, options, cacheToken);
    }

    @Override
    public void visitFileHierarchy(FilePath from, Set<FileSystemVisitorFlag> flags, Set<FileInfoField> requiredFileInfoFields, FileSystemVisitor visitor) throws IOException
    {
        // The walk runs over this view, so it sees the merged listings and the layer hiding rules.
        FileSystemUtilities.visitDirectoryContents(this, from, flags, requiredFileInfoFields, visitor);
    }

    @Override
    public VFSFile getRoot()
    {
        return mRoot;
    }

    @Override
    public void copyFileTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath) throws IOException
    {
        // Only the destination goes through the write routing; the source is passed unchanged to
        // the chosen layer.
        getWritableFileSystem(destPath).copyFileTo(sourceFileSystem, sourcePath, destPath);
    }

    @Override
    public void moveFileTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath) throws IOException
    {
        getWritableFileSystem(destPath).moveFileTo(sourceFileSystem, sourcePath, destPath);
    }

    @Override
    public void rename(FilePath path, String newName) throws IOException
    {
        // The path is renamed in every layer that holds it, so the upper copy still hides the
        // lower ones under the new name. Every layer is checked before any is renamed.
        final List<FileSystem> layersToRenameIn = new ArrayList<>(mFileSystems.size());
        for (FileSystem fileSystem : mFileSystems)
        {
            if (fileSystem.exists(path))
            {
                if (fileSystem.isReadOnly())
                    throw new IOException("File cannot be deleted as it is on a read-only file system");
                else if (!fileSystem.canWrite(path))
                    throw new IOException("File cannot be deleted as write access is not provided in one of the layers");
                else
                    layersToRenameIn.add(fileSystem);
            }
        }
        for (FileSystem fileSystem : layersToRenameIn)
            fileSystem.rename(path, newName);
    }

    @Override
    public void copyDirectoryContentsTo(FileSystem sourceFileSystem, FilePath sourcePath, FilePath destPath) throws IOException
    {
        // The destination layer is chosen by the write routing rules.
        getWritableFileSystem(destPath).copyDirectoryContentsTo(sourceFileSystem, sourcePath, destPath);
    }

    @Override
    public void setIsWritable(FilePath filePath, boolean value, boolean forAllUsers) throws IOException
    {
        // Changes the writable flag only in the layer chosen for writes, not in other layers
        // holding the path.
        getWritableFileSystem(filePath).setIsWritable(filePath, value, forAllUsers);
    }

    @Override
    public byte[] getContents(FilePath filePath) throws IOException
    {
        return getFileSystem(filePath).getContents(filePath);
    }

    @Override
    public boolean isHidden(FilePath filePath)
    {
        // Hidden is decided only by a leading dot in the name; the layers are not asked.
        return filePath.getName().startsWith(".");
    }

    @Override
    public boolean mustBeClosed()
    {
        // Closing does nothing, so the layers are not closed through this view and whoever created
        // them must close them.
        return false;
    }

    @Override
    public void close() throws IOException
    {
    }

    /**
     * Index 0 is the top layer, and the order decides which layer wins.
     */
    private final List<FileSystem> mFileSystems;
    /**
     * Root handle for this view, built when the object is created.
     */
    private final VFSFile mRoot = new VFSFile(this);
    private final boolean mCanListDirectoryContents;
    /**
     * Topmost non-read-only layer, or null when every layer is read-only.
     */
    private final FileSystem mWritableFileSystem;
    private final boolean mShouldAlwaysWriteFileChangesToTopLayer;
}
