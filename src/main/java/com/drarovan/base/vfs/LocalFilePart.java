/*
 * Pairs a file system whose root is a local File with a path inside that file system, and can turn
 * the pair back into a VFSFile.
 */
package com.drarovan.base.vfs;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.File;

public class LocalFilePart
{
    public LocalFilePart(FileSystem fileSystem, FilePath filePath)
    {
        // The file system's root must be a local File, because getLocalFile returns that root.
        assert BaseVfsCoreProject.nick(fileSystem.getFileThatRepresentsRootOfFileSystem() != null);
        mFileSystem = fileSystem;
        mPathWithinFile = filePath;
    }

    public FileSystem getFileSystem()
    {
        return mFileSystem;
    }

    public File getLocalFile()
    {
        return mFileSystem.getFileThatRepresentsRootOfFileSystem();
    }

    public FilePath getPathWithinFile()
    {
        return mPathWithinFile;
    }

    public VFSFile asVFSFile()
    {
        return new VFSFile(mFileSystem, mPathWithinFile);
    }

    private final FileSystem mFileSystem;
    private final FilePath mPathWithinFile;
}
