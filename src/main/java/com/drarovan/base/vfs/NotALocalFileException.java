/*
 * IOException raised for a VFSFile that is not on the local file system; its message uses the
 * file's human-friendly location, and the file itself is kept for getFile.
 */
package com.drarovan.base.vfs;

import java.io.IOException;

public class NotALocalFileException extends IOException {
    private static final long serialVersionUID = 2203197348835797283L;

    private final VFSFile mFile;

    public NotALocalFileException(VFSFile file) {
        super(file.getHumanFriendlyLocation() + " is not a file on the local file system");
        mFile = file;
    }

    public VFSFile getFile() {
        return mFile;
    }
}
