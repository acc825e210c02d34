/*
 * Represents one location as a pair of a file system and a path within it, and forwards nearly
 * every query, stream and file operation to that file system along with its own path. Static
 * factories turn local files, URIs and strings into instances; the get variants return null on
 * failure and the getRequired variants throw. Copy and move calls are dispatched to the target's
 * file system, which receives the source file system and path. Both fields are final, navigation
 * such as descend or getParent builds new instances on the same file system, and equality depends
 * on file system identity plus path equality.
 */
package com.drarovan.base.vfs;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.InputStreamable;
import com.drarovan.base.io.URIUtilities;
import com.drarovan.base.vfs.local.LocalFileSystem;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class VFSFile implements ReadOpenable, InputStreamable
{
    /**
     * Compared by reference in equals and isBelow, so instances over two separate file system
     * objects never count as the same file even when their paths match.
     */
    private final FileSystem mFileSystem;
    private final FilePath mFilePath;

    public static VFSFile get(File file)
    {
        // Made absolute first so the local file system maps the same file whether it was given as
        // a relative or an absolute path.
        File absoluteFile = file.getAbsoluteFile();

        FileSystem fs = LocalFileSystem.getDefault();
        FilePath filePath = fs.getFilePathForFile(absoluteFile);

        // The local file system could not produce a path for this file, so the caller gets null
        // instead of an exception.
        if (filePath == null)
            return null;

        assert BaseVfsCoreProject.nick(filePath != null);

        VFSFile vfsFile = new VFSFile(fs, filePath);

        // Under assertions, checks that converting the new instance back to a File yields the same
        // file as the input.
        assert BaseVfsCoreProject.nick(checkIsSameFile(vfsFile.asFile(), file));

        return vfsFile;
    }

    public static VFSFile getRequired(File file) throws CannotResolveVFSFileException
    {
        VFSFile vfsFile = get(file);
        // Turns the null result of get into an exception that names the absolute path.
        if (vfsFile == null)
            throw new CannotResolveVFSFileException("Cannot determine file path on local file system for file " + file.getAbsolutePath());

        return vfsFile;
    }

    public static VFSFile get(URI uri)
    {
        return URIResolverRegistry.getDefault().resolveURI(uri);
    }

    public static VFSFile getRequired(URI uri) throws CannotResolveVFSFileException
    {
        return URIResolverRegistry.getDefault().resolveURIRequired(uri);
    }

    public static VFSFile get(String filePathOrURI)
    {
        if (filePathOrURI.contains("://"))
        {
            try
            {
                URI uri = URIUtilities.getURIFromString(filePathOrURI);
                return get(uri);
            }
            catch (URISyntaxException e)
            {
                // A malformed URI is logged and reported as null, matching the null-on-failure
                // contract of the get variants.
                BaseVfsCoreProject.LOG.error(e);
                return null;
            }
        }
        else
        {
            return get(new File(filePathOrURI));
        }
    }

    public static VFSFile getRequired(String filePathOrURI) throws CannotResolveVFSFileException
    {
        // Unlike get, a URI string here is passed unparsed to the registry's required resolver, so
        // parse failures are not logged here.
        if (filePathOrURI.contains("://"))
            return URIResolverRegistry.getDefault().resolveURIRequired(filePathOrURI);
        else
            return getRequired(new File(filePathOrURI));
    }

    public static VFSFile getCurrentDirectory()
    {
        // "." is made absolute by get, so the result is the working directory at call time.
        return get(new File("."));
    }

    public static VFSFile getUserHomeDir()
    {
        return get(new File(System.getProperty("user.home")));
    }

    public static VFSFile getTempDir()
    {
        return get(new File(System.getProperty("java.io.tmpdir")));
    }

    public static VFSFile createTempFile(final String prefix, final String suffix) throws IOException
    {
        // The file is created on disk before being wrapped; getRequired throws if the local file
        // system cannot map it.
        return getRequired(FileUtilities.createTempFile(prefix, suffix));
    }

    public static VFSFile getTempFile(final String suffix)
    {
        // Only builds a path under the temp directory named by a random UUID plus the suffix;
        // nothing is created on disk.
        return getTempDir().descend(UUID.randomUUID().toString() + suffix);
    }

    public static VFSFile createTempDirectory() throws IOException
    {
        return getRequired(FileUtilities.createTempDirectory());
    }

    public static VFSFile createTempDirectory(String prefix) throws IOException
    {
        return getRequired(FileUtilities.createTempDirectory(prefix));
    }

    private static boolean checkIsSameFile(File f1, File f2)
    {
        try
        {
            // Identical File objects need no further check.
            if (f1.equals(f2))
                return true;

            // Otherwise the canonical forms must match, which resolves differences such as "."
            // segments or symbolic links.
            assert BaseVfsCoreProject.nick(f1.getCanonicalFile().equals(f2.getCanonicalFile()));
        }
        catch (IOException e)
        {
            BaseVfsCoreProject.LOG.error(e);
            assert BaseVfsCoreProject.nick(false);
        }
        // The method returns true on every path, so the caller's assertion can only fail through
        // the nested assertions above.
        return true;
    }

    public VFSFile(FileSystem fileSystem, FilePath filePath)
    {
        // Both parts are required; every forwarding method dereferences them without further
        // checks.
        assert BaseVfsCoreProject.nick(fileSystem != null);
        assert BaseVfsCoreProject.nick(filePath != null);

        mFileSystem = fileSystem;
        mFilePath = filePath;
    }

    public VFSFile(FileSystem fileSystem, String path)
    {
        this(fileSystem, FilePath.parse(path));
    }

    public VFSFile(FileSystem fileSystem)
    {
        this(fileSystem, FilePath.ROOT);
    }

    public FileSystem getFileSystem()
    {
        return mFileSystem;
    }

    public boolean isRoot()
    {
        return mFilePath.isRoot();
    }

    public FilePath getFilePath()
    {
        return mFilePath;
    }

    public String getName()
    {
        return mFilePath.getName();
    }

    public String getNameWithoutExtension()
    {
        return mFilePath.getNameWithoutExtension();
    }

    public String getExtension()
    {
        return mFilePath.getExtension();
    }

    public VFSFile getParent()
    {
        // The root has no parent, so null marks the top of the hierarchy.
        if (mFilePath.isRoot())
            return null;
        return new VFSFile(mFileSystem, mFilePath.getParent());
    }

    public VFSFile getSibling(String name)
    {
        if (mFilePath.isRoot())
            return null;
        // Replaces the last path element with the given name under the same parent; the root has
        // no parent and yields null.
        return new VFSFile(mFileSystem, mFilePath.getParent().descend(name));
    }

    public boolean isBelow(VFSFile other)
    {
        assert BaseVfsCoreProject.nick(other != null);
        // Requires the same file system instance as well as a path below the other one.
        return  mFileSystem == other.mFileSystem && mFilePath.isBelow(other.mFilePath);
    }

    public boolean exists()
    {
        return mFileSystem.exists(mFilePath);
    }

    public boolean isFile()
    {
        return mFileSystem.isFile(mFilePath);
    }

    public boolean isDirectory()
    {
        return mFileSystem.isDirectory(mFilePath);
    }

    public VFSFile descend(String path)
    {
        FilePath newPath = mFilePath.descend(path);
        // When descending leaves the path unchanged, this instance is returned instead of an equal
        // new one.
        if (! newPath.equals(mFilePath))
            return new VFSFile(mFileSystem, newPath);
        else
            return this;
    }

    public VFSFile descend(FilePath path)
    {
        FilePath newPath = mFilePath.descend(path);
        if (! newPath.equals(mFilePath))
            return new VFSFile(mFileSystem, newPath);
        else
            return this;
    }

    public List<String> getChildNames() throws IOException
    {
        return mFileSystem.getChildNames(mFilePath);
    }

    public List<VFSFile> getChildren() throws IOException
    {
        List<String> childNames = getChildNames();
        // An empty listing returns an immutable empty list, while a non-empty one returns a new
        // ArrayList, so callers cannot rely on modifying the result.
        if (childNames.isEmpty())
            return Collections.emptyList();

        List<VFSFile> children = new ArrayList<VFSFile>(childNames.size());
        for (String name : childNames)
            children.add(new VFSFile(mFileSystem, mFilePath.descend(name)));

        return children;
    }

    public List<VFSFile> getChildrenIfPossible()
    {
        try
        {
            return getChildren();
        }
        catch (IOException e)
        {
            // Any listing failure is swallowed, so an unreadable directory looks the same as an
            // empty one.
            return Collections.emptyList();
        }
    }

    public void createDirectory() throws IOException
    {
        mFileSystem.createDirectory(mFilePath);
    }

    public long getLength() throws IOException
    {
        return mFileSystem.getFileLength(mFilePath);
    }

    public long getLastModifiedTime() throws IOException
    {
        return mFileSystem.getLastModifiedTime(mFilePath);
    }

    @Override
    public InputStream createInputStream() throws IOException
    {
        return createInputStream(0);
    }

    public InputStream createInputStream(long offset) throws IOException
    {
        // Offset counts bytes from the start of the file and must not be negative.
        assert BaseVfsCoreProject.nick(offset >= 0);
        ReadOpenOptions options = new ReadOpenOptions();
        options.setOffset(offset);
        return openForReading(options, null).getInputStream();
    }

    public InputStream createInputStream(long offset, boolean shouldBuffer) throws IOException
    {
        assert BaseVfsCoreProject.nick(offset >= 0);
        ReadOpenOptions options = new ReadOpenOptions();
        options.setOffset(offset);
        options.setShouldBuffer(shouldBuffer);
        return openForReading(options, null).getInputStream();
    }
    
    public InputStream createUnbufferedInputStream() throws IOException
    {
        return createInputStream(false);
    }

    public InputStream createInputStream(boolean shouldBuffer) throws IOException
    {
        ReadOpenOptions options = new ReadOpenOptions();
        options.setShouldBuffer(shouldBuffer);
        return openForReading(options, null).getInputStream();
    }

    public FileContents openForReading(ReadOpenOptions options) throws IOException
    {
        return openForReading(options, null);
    }

    @Override
    public FileContents openForReading(ReadOpenOptions options, byte[] fingerPrintData) throws IOException
    {
        FileContents contents = mFileSystem.openForReading(mFilePath, options, fingerPrintData);
        // A null result is tolerated only when fingerprint data was passed; without it the file
        // system must return contents.
        assert BaseVfsCoreProject.nick(fingerPrintData == null ? contents != null : true);
        return contents;
    }

    public final OutputStream createOutputStream() throws IOException
    {
        return createOutputStream(false);
    }

    public OutputStream createOutputStream(boolean append) throws IOException
    {
        WriteOpenOptions options = new WriteOpenOptions();
        // Appending is off unless requested, so the default overload does not append to existing
        // content.
        options.setShouldAppend(append);
        return openForWriting(options);
    }

    public OutputStream createOutputStream(boolean append, boolean shouldBuffer) throws IOException
    {
        WriteOpenOptions options = new WriteOpenOptions();
        options.setShouldAppend(append);
        options.setShouldBuffer(shouldBuffer);
        return openForWriting(options);
    }

    public OutputStream createUnbufferedOutputStream() throws IOException
    {
        return createUnbufferedOutputStream(false);
    }

    public OutputStream createUnbufferedOutputStream(boolean append) throws IOException
    {
        return createOutputStream(append, false);
    }

    public OutputStream openForWriting(WriteOpenOptions options) throws IOException
    {
        return mFileSystem.openForWriting(mFilePath, options);
    }

    public FileSystem createFileSystemForDirectoryContents()
    {
        // The sub file system is built by the current file system from this path.
        return mFileSystem.createSubFileSystem(mFilePath);
    }

    public VFSFile asFileSystemRoot()
    {
        // Already at a root, so no new file system is needed; otherwise the result lives on a new
        // file system and is not equal to this instance.
        if (mFilePath.isRoot())
            return this;
        else
            return new VFSFile(createFileSystemForDirectoryContents(), FilePath.ROOT);
    }

    public void createFile() throws IOException
    {
        mFileSystem.createEmptyFile(mFilePath);
    }

    public boolean canRead()
    {
        return mFileSystem.canRead(mFilePath);
    }

    public boolean canWrite()
    {
        return mFileSystem.canWrite(mFilePath);
    }

    public File asFile()
    {
        // Returns whatever the file system maps this path to; ensureFile and runWithLocalFile
        // treat null as having no local file.
        return mFileSystem.getFileForPath(mFilePath);
    }

    public File ensureFile() throws NotALocalFileException
    {
        final File file = asFile();
        // A null File means the file system has no local counterpart for this path.
        if (file == null)
            throw new NotALocalFileException(this);

        return file;
    }
    
    public LocalFilePart asLocalFilePart()
    {
        return mFileSystem.getFilePartForPath(mFilePath);
    }

    public Path asPath()
    {
        return mFileSystem.getNioPathForPath(mFilePath);
    }

    public URI asURI()
    {
        return mFileSystem.getURIForPath(mFilePath);
    }

    public URI getCanonicalURI()
    {
        return mFileSystem.getCanonicalURIForPath(mFilePath);
    }

    public boolean couldFileBeRemote()
    {
        return mFileSystem.couldFileBeRemote(mFilePath);
    }

    public boolean makesSenseToCacheLocally()
    {
        return mFileSystem.makesSenseToCacheLocally(mFilePath);
    }

    public void delete() throws IOException
    {
        mFileSystem.deletePath(mFilePath);
    }

    public void deleteFile() throws IOException
    {
        mFileSystem.deleteFile(mFilePath);
    }

    public void deleteDirectory() throws IOException
    {
        mFileSystem.deleteDirectory(mFilePath);
    }

    public void deleteDirectoryContents() throws IOException
    {
        // Deletes each direct child through delete while leaving this directory in place; how deep
        // that goes depends on the file system's deletePath.
        final List<VFSFile> children = getChildren();
        for (VFSFile child : children)
            child.delete();
    }

    public void copyFileTo(VFSFile target) throws IOException
    {
        // The target's file system performs the copy and receives the source file system and path,
        // so copies can cross file systems.
        target.getFileSystem().copyFileTo(mFileSystem, mFilePath, target.getFilePath());
    }

    public void copyFileTo(File target) throws IOException
    {
        // Throws CannotResolveVFSFileException when the local file system cannot map the target.
        copyFileTo(getRequired(target));
    }

    public void copyFileIntoDirectory(final VFSFile targetDirectory) throws IOException
    {
        assert BaseVfsCoreProject.nick(targetDirectory != null);
        // Keeps the source name, e.g. copying /a/report.txt into /out targets /out/report.txt.
        copyFileTo(targetDirectory.descend(getName()));
    }

    public void rename(final String newName) throws IOException
    {
        assert BaseVfsCoreProject.nick(newName != null);
        assert BaseVfsCoreProject.nick(! newName.isEmpty());
        // Renaming to the current name returns early without calling the file system.
        if (getName().equals(newName))
            return;

        mFileSystem.rename(mFilePath, newName);
    }
    
    public void moveFileTo(VFSFile target) throws IOException
    {
        // Like copying, the move is carried out by the target's file system with the source file
        // system and path.
        target.getFileSystem().moveFileTo(mFileSystem, mFilePath, target.getFilePath());
    }

    public void moveFileTo(File target) throws IOException
    {
        moveFileTo(getRequired(target));
    }
    
    public void moveFileIntoDirectory(VFSFile targetDirectory) throws IOException
    {
        // Keeps the source name under the target directory, as copyFileIntoDirectory does.
        moveFileTo(targetDirectory.descend(getName()));
    }
    
    public void copyDirectoryContentsTo(File targetDirectory) throws IOException
    {
        copyDirectoryContentsTo(getRequired(targetDirectory));
    }

    public void copyDirectoryContentsTo(VFSFile targetDirectory) throws IOException
    {
        targetDirectory.getFileSystem().copyDirectoryContentsTo(mFileSystem, mFilePath, targetDirectory.getFilePath());
    }

    public void copyDirectoryTo(VFSFile targetDirectory) throws IOException
    {
        // The target directory is created before its contents are copied into it.
        targetDirectory.createDirectory();
        copyDirectoryContentsTo(targetDirectory);
    }

    public void copyDirectoryIntoDirectory(VFSFile targetDirectory) throws IOException
    {
        // Copies this directory as a new child of the target named like this one.
        copyDirectoryTo(targetDirectory.descend(getName()));
    }

    public void setIsWritable(boolean value, boolean forAllUsers) throws IOException
    {
        mFileSystem.setIsWritable(mFilePath, value, forAllUsers);
    }

    public byte[] getContents() throws IOException
    {
        return mFileSystem.getContents(mFilePath);
    }

    public void setContents(byte[] data) throws IOException
    {
        setContents(data, 0, data.length);
    }

    public void setContents(byte[] data, int offset, int length) throws IOException
    {
        // Unbuffered output with appending off.
        OutputStream out = createOutputStream(false, false);
        try
        {
            out.write(data, offset, length);
        }
        finally
        {
            // Closing in finally releases the stream even when the write fails.
            out.close();
        }
    }

    public void writeStreamData(InputStream inputData, long requiredLength) throws IOException
    {
        assert BaseVfsCoreProject.nick(inputData != null);
        assert BaseVfsCoreProject.nick(requiredLength >= 0);

        // Copies exactly requiredLength bytes in chunks of at most 1024 and leaves inputData open
        // for the caller.
        final byte[] buffer = new byte[1024];
        long amountCopied = 0;

        OutputStream out = createOutputStream(false, false);
        try
        {
            while (amountCopied < requiredLength)
            {
                // Each read asks for no more than what remains, e.g. 2500 bytes needs reads of
                // 1024, 1024 and 452, so the input is never read past the required length.
                int amountRead = inputData.read(buffer, 0, (int) Math.min(buffer.length, requiredLength - amountCopied));
                if (amountRead == -1)
                    throw new EOFException();
                if (amountRead > 0)
                    out.write(buffer, 0, amountRead);
                // A zero-byte read adds nothing and the loop just tries again.
                amountCopied += amountRead;
            }
        }
        finally
        {
            out.close();
        }
    }

    public void writeStreamData(InputStream inputData) throws IOException
    {
        assert BaseVfsCoreProject.nick(inputData != null);
        // Unlike the length-limited overload, this one copies until end of stream and closes
        // inputData too.
        try
        {
            final byte[] buffer = new byte[1024];
            OutputStream out = createOutputStream(false, false);
            try
            {
                while (true)
                {
                    int amountRead = inputData.read(buffer, 0, buffer.length);
                    if (amountRead == -1)
                        break;
                    if (amountRead > 0)
                        out.write(buffer, 0, amountRead);
                }
            }
            finally
            {
                out.close();
            }
        }
        finally
        {
            // The input is closed even when creating or writing the output stream fails.
            inputData.close();
        }
    }
    
    /**
     * Copy file contents from this file to the specified output stream.
     * 
     * @param output The stream to write the file contents to.
     * @throws IOException
     */
    public void writeFileContentsToStream(final OutputStream output) throws IOException
    {
        ReadOpenOptions sourceReadOptions = new ReadOpenOptions();
        // Unbuffered because the loop below already reads in 2048-byte blocks.
        sourceReadOptions.setShouldBuffer(false);
        
        // Opened before the try block, so if opening fails there is no stream to close.
        final FileContents sourceFileContents = openForReading(sourceReadOptions, null); 
        final InputStream sourceInput = sourceFileContents.getInputStream();

        final byte[] buffer = new byte[2048];

        try
        {
            int bytesRead;
            

            // Copies until end of stream; output is never closed here and stays owned by the
            // caller.
            while ((bytesRead = sourceInput.read(buffer)) != -1)
            {
                output.write(buffer, 0, bytesRead);
            }
        }
        finally
        {           
            // A failure while closing the input is ignored so it cannot replace an exception
            // thrown by the copy loop.
            try
            {
                sourceInput.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }

    public boolean isHidden()
    {
        return mFileSystem.isHidden(mFilePath);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
            return true;
        // Exact class match; since the class is final this only rules out other types and null.
        if (obj == null || obj.getClass() != this.getClass())
            return false;

        VFSFile other = (VFSFile) obj;
        // File systems must be the same object, while paths are compared by value.
        return this.mFileSystem == other.mFileSystem && this.mFilePath.equals(other.mFilePath);
    }

    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Combines path and file system hash codes with the usual prime 31 multiplier.
        result = prime * result + mFilePath.hashCode();
        result = prime * result + mFileSystem.hashCode();
        return result;
    }

    public String getHumanFriendlyLocation()
    {
        return mFileSystem.getHumanFriendlyLocation(mFilePath);
    }
    
    public String getLocalFilePathOrHumanFriendlyLocation()
    {
        // Prefers the local path when there is one and falls back to the file system's description
        // otherwise.
        final File file = asFile();
        if (file != null)
            return file.getPath();
        
        return getHumanFriendlyLocation();
    }

    @Override
    public String toString()
    {
        return getHumanFriendlyLocation();
    }

    /**
     * Generates a flat list of all files (and not the directories that leads to those files) below a
     * given directory.
     * 
     * If we have the following structure
     * 
     * <code>
     * dir1/
     *     dir1/file1
     * dir2/
     *     dir2/file2
     * dir3/
     *     dir3/file3
     * file4
     * </code>
     * 
     * For a path pointing at dir1, the visitor would visit dir1/file1 For a path pointing at the root
     * of the file system, the visitor would visit dir1/file1, dir2/file2, dir3/file3 and file4.
     * 
     * @param visitor
     * @throws IOException
     */
    public void visitFilePathsBelowDirectory(Set<FileSystemVisitorFlag> flags, Set<FileInfoField> requiredFileInfoFields, FileSystemVisitor visitor) throws IOException
    {
        mFileSystem.visitFileHierarchy(mFilePath, flags, requiredFileInfoFields, visitor);
    }
    
    /**
     * Generates a flat list of all files (and not the directories that leads to those files) below a
     * given directory.
     * 
     * If we have the following structure
     * 
     * <code>
     * dir1/
     *     dir1/file1
     * dir2/
     *     dir2/file2
     * dir3/
     *     dir3/file3
     * file4
     * </code>
     * 
     * For a path pointing at dir1, the visitor would visit dir1/file1 For a path pointing at the root
     * of the file system, the visitor would visit dir1/file1, dir2/file2, dir3/file3 and file4.
     * 
     * @param visitor
     * @throws IOException
     */
    public void visitFilePathsBelowDirectory(final FileSystemVisitor visitor) throws IOException
    {
        // No visitor flags and no requested file info fields.
        visitFilePathsBelowDirectory(EnumSet.noneOf(FileSystemVisitorFlag.class), EnumSet.noneOf(FileInfoField.class), visitor);
    }

    public boolean register(Object object)
    {
        return mFileSystem.register(mFilePath, object);
    }

    /**
     * Runs an action on a local file that is a copy of this file. If there is a local file corresponding
     * to this file, this local file is given to the file consumer. Otherwise a new temporary file is
     * used.
     *
     * @param fileConsumer
     */
    public void runWithLocalFile(FileConsumer fileConsumer) throws IOException
    {
        // A local file is handed over directly, so the consumer works on the original rather than
        // a copy.
        final File file = asFile();
        if (file != null)
        {
            fileConsumer.consume(file);
        }
        else
        {
            if (isFile())
            {
                // Temp name is built from this file's name, e.g. "report.pdf" gives prefix
                // "report" and suffix ".pdf".
                File tempFile = FileUtilities.createTempFile(getNameWithoutExtension(), "." + getExtension());
                try
                {
                    copyFileTo(tempFile);
                    fileConsumer.consume(tempFile);
                }
                finally
                {
                    // The temp copy is removed whether the consumer succeeds or throws; the delete
                    // result is not checked.
                    tempFile.delete();
                }
            }
            else if (isDirectory())
            {
                // Only single files can be copied to a temp file, so a directory without a local
                // counterpart is rejected.
                throw new IOException("Cannot convert directory on virtual file system to a local file");
            }
            else
            {
                // Neither a file nor a directory, so the path does not exist.
                throw new FileNotFoundException();
            }
        }
    }

    public VFSFile getWritableFile()
    {
        return mFileSystem.getWritableFile(mFilePath);
    }

    public long getTotalSizeOfAllFilesInDirectory() throws IOException
    {
        // A one-element array lets the anonymous visitor add to a total it cannot reassign as a
        // captured local.
        final long[] size = new long[1];
        // LENGTH is requested so each FileInfo passed to the visitor carries the file size.
        visitFilePathsBelowDirectory(EnumSet.noneOf(FileSystemVisitorFlag.class), EnumSet.of(FileInfoField.LENGTH), new FileSystemVisitor()
        {
            @Override
            public FileSystemVisitorResult visitFile(FilePath path, FileInfo fileInfo) throws IOException
            {
                // Only files reach this callback, so the sum covers files at every level below and
                // not directory entries.
                size[0] += fileInfo.getLength();                
                return FileSystemVisitorResult.CONTINUE;
            }
        });
        
        return size[0];
    }

    public FileInfo getFileInfo(Set<FileInfoField> fields) throws IOException
    {
        // The caller chooses which fields to fetch and must pass a set, even an empty one.
        assert BaseVfsCoreProject.nick(fields != null);
        return mFileSystem.getFileInfo(mFilePath, fields);
    }
}
