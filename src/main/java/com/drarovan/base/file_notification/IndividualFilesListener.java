/*
 * Callbacks through which IndividualFilesWatcher reports changes in a watched file's state.
 */
package com.drarovan.base.file_notification;

import java.io.File;

public interface IndividualFilesListener {
    void fileExists(File file);
    void fileMissing(File file);
    void fileIsBeingModified(File file);
}
