/*
 * Finishes the dialog later on the event thread, so show returns before the result arrives, as
 * with a real dialog.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A file dialog with nobody to choose: it closes on the event thread with the files selected before
 * it was shown, or as canceled when there are none.
 */
class DummyFileDialog extends FileDialog {

    DummyFileDialog(DummyDisplay display) {
        super(display);
    }

    @Override
    protected void doShow() {
        getDisplay().asyncExec(() -> {
            // The selection is copied, so filesSelected receives its own list.
            final List<File> selectedFiles = new ArrayList<>(getSelectedFiles());
            if (selectedFiles.isEmpty()) {
                cancel();
            } else {
                filesSelected(selectedFiles);
            }
        });
    }
}
