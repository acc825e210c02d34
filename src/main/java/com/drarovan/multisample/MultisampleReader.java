/*
 * Picks a reader by the singleton identity of the given FileType, covering the two supported
 * types; any other type fails with an IOException.
 */
package com.drarovan.multisample;

import com.drarovan.base.file_type.FileType;
import com.drarovan.sfz.SfzMultisampleFileType;
import com.drarovan.sfz.SfzMultisampleReader;

import java.io.File;
import java.io.IOException;

/**
 * Reads multisample files of the supported types (Drarovan multisample and SFZ).
 */
public class MultisampleReader {
    public static Multisample readMultisample(File file, FileType fileType) throws IOException {
        // Compared with == because each file type is obtained as a single shared instance through
        // getInstance.
        if (fileType == DrarovanMultisampleFileType.getInstance()) {
            return DrarovanMultisampleReader.readMultisample(file);
        }
        else if (fileType == SfzMultisampleFileType.getInstance()) {
            return SfzMultisampleReader.readMultisample(file);
        }
        else {
            throw new IOException("Unknown multisample file type: " + fileType);
        }
    }
}
