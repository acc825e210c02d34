/*
 * A per-file record of name, last modified time and length, used when comparing against a later
 * scan, together with a visited flag. read and write handle the three stored fields in the same
 * order: name, last modified, length. The visited flag is not written, so a record that has just
 * been read always starts unvisited.
 */
package com.drarovan.base.file_notification;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;

import static com.drarovan.projects.BaseFileNotificationProject.nick;

import java.io.IOException;

class VisitedFileInfo {
    public static VisitedFileInfo read(final BinaryInputStream input) throws IOException {
        final String fileName = input.readBinaryString();
        final long lastModified = input.readInt64();
        final long fileLength = input.readInt64();
        return new VisitedFileInfo(fileName, lastModified, fileLength);
    }

    public VisitedFileInfo(String fileName, long lastModified, long fileLength) {
        mFileName = fileName;
        mLastModified = lastModified;
        mFileLength = fileLength;
    }

    public String getFileName() {
        return mFileName;
    }

    public long getLastModified() {
        return mLastModified;
    }

    public long getFileLength() {
        return mFileLength;
    }

    /**
     * The name is final; only the time and length change when a known file is seen again.
     */
    public void update(long lastModifiedTime, long fileLength) {
        mLastModified = lastModifiedTime;
        mFileLength = fileLength;
    }

    public boolean wasVisited() {
        return mWasVisited;
    }

    /**
     * A record may be marked only once, which the assertion enforces.
     */
    public void markAsVisited() {
        assert nick(!mWasVisited);
        mWasVisited = true;
    }

    /**
     * The field order must match read, or lengths and times would be swapped when loaded.
     */
    public void write(final BinaryOutputStream outputStream) throws IOException {
        outputStream.writeBinaryString(mFileName);
        outputStream.writeInt64(mLastModified);
        outputStream.writeInt64(mFileLength);
    }

    private final String mFileName;
    private long mLastModified;
    private long mFileLength;

    /**
     * Starts false and is set by markAsVisited.
     */
    boolean mWasVisited;
}
