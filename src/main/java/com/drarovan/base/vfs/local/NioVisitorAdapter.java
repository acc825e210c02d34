/*
 * Adapts a java.nio FileVisitor walk to a FileSystemVisitor, rewriting each NIO Path as a FilePath
 * relative to the directory where the walk starts. preVisitDirectory and postVisitDirectoryImpl
 * keep two pieces of shared state in step: mLevel, the depth below the start, and
 * mCurrentDirectoryPath, the directory now being walked. The start directory is never reported, so
 * the FileSystemVisitor sees only what lies below it. The visitor's CONTINUE, SKIP_SUBTREE and
 * TERMINATE results are mapped back to the matching NIO results.
 */
package com.drarovan.base.vfs.local;

import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystemVisitor;
import com.drarovan.base.vfs.FileSystemVisitorResult;
import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Set;

final class NioVisitorAdapter implements FileVisitor<Path> {

    NioVisitorAdapter(FileSystemVisitor visitor, Set<FileInfoField> requiredFileInfoFields) {
        mVisitor = visitor;
        // Starting at ROOT makes every reported path relative to the start directory rather than
        // absolute.
        mCurrentDirectoryPath = FilePath.ROOT;
        mRequiredFileInfoFields = requiredFileInfoFields;
    }

    @Override
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
        assert BaseVfsCoreProject.nick(mLevel >= 0);
        assert BaseVfsCoreProject.nick(mLevel == 0 ? mCurrentDirectoryPath.isRoot() : true);
        // At depth 0 the directory is the start itself and the path stays ROOT; for a walk from
        // /x, entering /x/a turns ROOT into "a" and raises mLevel from 1 to 2.
        if (mLevel > 0) {
            final String dirName = dir.getFileName().toString();
            mCurrentDirectoryPath = mCurrentDirectoryPath.descend(dirName);
        }
        mLevel++;
        if (mLevel == 1) {// we are seeing the root - which is the starting point of the transfer.
            return FileVisitResult.CONTINUE;
        }
        // only report symlink if we are not visiting the root of the transfer
        final FileSystemVisitorResult result = mVisitor.beforeVisitDirectory(mCurrentDirectoryPath,
                attrs.isSymbolicLink() || Files.isSymbolicLink(dir));
        // The link flag passed above also asks Files.isSymbolicLink(dir), which checks the entry
        // itself without following it, in case the attributes were read through the link.
        if (result == FileSystemVisitorResult.CONTINUE) {
            return FileVisitResult.CONTINUE;
        }
        if (result == FileSystemVisitorResult.SKIP_SUBTREE) {
            // NIO does not call postVisitDirectory for a directory whose preVisitDirectory
            // returned SKIP_SUBTREE, so depth and path must be unwound here, and the visitor still
            // gets afterVisitDirectory with SKIP_SUBTREE.
            postVisitDirectoryImpl(dir, FileSystemVisitorResult.SKIP_SUBTREE); // this corrects mLevel
            return FileVisitResult.SKIP_SUBTREE;
        }
        assert BaseVfsCoreProject.nick(result == FileSystemVisitorResult.TERMINATE);
        return FileVisitResult.TERMINATE;
    }

    @Override
    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
        final String name = file.getFileName().toString();
        // Times before the epoch give negative millis and are clamped to 0.
        final long fileTimeMillis = Math.max(0, attrs.lastModifiedTime().toMillis());
        // Only requested fields are written into the shared mFileInfo, and the same object is
        // refilled for every file, so its values only describe the current call.
        if (mRequiredFileInfoFields.contains(FileInfoField.LAST_MODIFIED_TIME)) {
            mFileInfo.setLastModifiedTime(fileTimeMillis);
        }
        if (mRequiredFileInfoFields.contains(FileInfoField.LENGTH)) {
            mFileInfo.setLength(attrs.size());
        }
        if (mRequiredFileInfoFields.contains(FileInfoField.IS_FILE)) {
            mFileInfo.setIsFile(attrs.isRegularFile());
        }
        if (mRequiredFileInfoFields.contains(FileInfoField.IS_DIRECTORY)) {
            mFileInfo.setIsDirectory(attrs.isDirectory());
        }
        if (mRequiredFileInfoFields.contains(FileInfoField.CAN_READ)) {
            mFileInfo.setCanRead(file.toFile().canRead());
        }
        if (mRequiredFileInfoFields.contains(FileInfoField.CAN_WRITE)) {
            mFileInfo.setCanWrite(file.toFile().canWrite());
        }
        // The file's path is the current directory plus its own name, e.g. "a/b" plus "x.txt"
        // gives "a/b/x.txt".
        final FileSystemVisitorResult result = mVisitor.visitFile(mCurrentDirectoryPath.descend(name), mFileInfo);
        assert BaseVfsCoreProject.nick(result == FileSystemVisitorResult.CONTINUE
                || result == FileSystemVisitorResult.TERMINATE);
        // With assertions off, any result other than CONTINUE, SKIP_SUBTREE included, ends the
        // whole walk.
        if (result == FileSystemVisitorResult.CONTINUE) {
            return FileVisitResult.CONTINUE;
        }
        return FileVisitResult.TERMINATE;
    }

    /**
     * An entry whose attributes cannot be read is skipped and the visitor hears nothing about it.
     */
    @Override
    public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
        // the exception is ignored
        return FileVisitResult.CONTINUE;
    }

    @Override
    public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
        // the exception is ignored
        return postVisitDirectoryImpl(dir, FileSystemVisitorResult.CONTINUE);
    }

    // @param beforeVisitDirectoryResult - in case this is called after preVisitDirectory has returned
    // skip subtree, we must report skip subtree as the beforeVisitDirectory result here
    private FileVisitResult postVisitDirectoryImpl(Path dir, FileSystemVisitorResult beforeVisitDirectoryResult)
            throws IOException {
        assert BaseVfsCoreProject.nick(mLevel > 0);
        // Decrementing first means that leaving the start directory brings mLevel back to 0, which
        // the next check uses to suppress the report.
        mLevel--;
        assert BaseVfsCoreProject.nick(mLevel == 0 ? mCurrentDirectoryPath.isRoot() : true);
        if (mLevel == 0) {// we are seeing the root - which is the starting point of the transfer.
            return FileVisitResult.CONTINUE;
        }
        // The visitor is told before the path moves up, so it gets the name of the directory just
        // finished, e.g. "a/b" and not "a".
        final FileSystemVisitorResult result = mVisitor.afterVisitDirectory(mCurrentDirectoryPath,
                beforeVisitDirectoryResult);
        if (mLevel > 0) {
            // Moving to the parent restores the path that preVisitDirectory extended, keeping
            // mCurrentDirectoryPath and mLevel in step.
            mCurrentDirectoryPath = mCurrentDirectoryPath.getParent();
        }
        assert BaseVfsCoreProject.nick(result == FileSystemVisitorResult.CONTINUE
                || result == FileSystemVisitorResult.TERMINATE);
        if (result == FileSystemVisitorResult.CONTINUE) {
            return FileVisitResult.CONTINUE;
        }
        return FileVisitResult.TERMINATE;
    }

    private FilePath mCurrentDirectoryPath;
    private final FileSystemVisitor mVisitor;
    /**
     * Number of directories entered and not yet left, counting the start directory as 1.
     */
    private int mLevel;

    /**
     * One FileInfo is reused for all files instead of creating one per visit.
     */
    private final FileInfo mFileInfo = new FileInfo();

    private final Set<FileInfoField> mRequiredFileInfoFields;

}
