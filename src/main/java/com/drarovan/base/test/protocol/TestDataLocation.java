/*
 * Names a set of test data directories and turns them into one virtual file system. A single
 * directory becomes a file system over its own contents, while several directories are each
 * mounted under their own name in a mountable file system. The binary form is the location name
 * and a count, then a name and path for each directory. The stream constructor reads it in the
 * same order write emits it.
 */
package com.drarovan.base.test.protocol;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.vfs.CannotResolveVFSFileException;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.MountableFileSystem;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class TestDataLocation
{
    /**
     * A directory containing test data, together with a name for it.
     */
    public static class Directory
    {
        public Directory(final String name, final File directory)
        {
            mName = name;
            mDirectory = directory;
        }

        public String getName()
        {
            return mName;
        }

        public File getDirectory()
        {
            return mDirectory;
        }

        private final String mName;
        private final File mDirectory;
    }

    public TestDataLocation(final String name, final List<Directory> directories)
    {
        mName = name;
        // Copies the list into an array, so later changes to the caller's list do not affect this
        // location.
        mDirectories = directories.toArray(new Directory[directories.size()]);
    }

    public TestDataLocation(BinaryInputStream binaryInputStream) throws IOException
    {
        mName = binaryInputStream.readBinaryString();
        final int count = binaryInputStream.readInt32();
        mDirectories = new Directory[count];
        for (int i = 0; i < count; i++)
        {
            final String name = binaryInputStream.readBinaryString();
            final File dir = new File(binaryInputStream.readBinaryString());
            mDirectories[i] = new Directory(name, dir);
        }
    }

    public String getName()
    {
        return mName;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException when the location has no directories.
     */
    public File getFirstDirectory()
    {
        return mDirectories[0].getDirectory();
    }

    public Directory[] getDirectories()
    {
        return mDirectories;
    }

    public void write(BinaryOutputStream binaryOutputStream) throws IOException
    {
        binaryOutputStream.writeBinaryString(mName);
        binaryOutputStream.writeInt32(mDirectories.length);
        for (final Directory dir : mDirectories)
        {
            binaryOutputStream.writeBinaryString(dir.getName());
            binaryOutputStream.writeBinaryString(dir.getDirectory().getPath());
        }
    }

    FileSystem createFileSystem() throws CannotResolveVFSFileException
    {
        // With one directory its name is ignored and its contents sit at the root; two directories
        // named a and b would instead appear under paths a and b. An empty location takes the
        // mounting branch with nothing mounted.
        if (mDirectories.length == 1)
        {
            final VFSFile file = VFSFile.getRequired(mDirectories[0].getDirectory());
            return file.createFileSystemForDirectoryContents();
        }
        else
        {
            final MountableFileSystem mountableFileSystem = new MountableFileSystem();
            for (final Directory dir : mDirectories)
            {
                final VFSFile file = VFSFile.getRequired(dir.getDirectory());
                mountableFileSystem.mountFileSystem(
                    FilePath.parse(dir.getName()), file.createFileSystemForDirectoryContents(), false);
            }
            // Called once, after every directory has been mounted and before the file system is
            // returned.
            mountableFileSystem.finishedMountingFileSystems();
            return mountableFileSystem;
        }
    }

    @Override
    public String toString()
    {
        // Mirrors createFileSystem: one directory prints as its path alone, several print as
        // name=path lines that each end in a newline.
        if (mDirectories.length == 1)
            return mDirectories[0].getDirectory().getPath();
        else
        {
            final StringBuilder s = new StringBuilder();
            for (final Directory dir : mDirectories)
            {
                s.append(dir.getName());
                s.append('=');
                s.append(dir.getDirectory().getPath());
                s.append('\n');
            }
            return s.toString();
        }

    }

    private final String mName;
    private final Directory[] mDirectories;
}
