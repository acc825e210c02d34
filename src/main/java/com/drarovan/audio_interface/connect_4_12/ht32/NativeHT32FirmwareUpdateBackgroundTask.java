/*
 * Background task that reads a firmware file when run and flashes its bytes through
 * NativeHT32Flasher, passing the flasher's progress values to this task's updateProgress. If the
 * read fails, the error is logged and run returns without flashing. A nonzero flash result escapes
 * as the RuntimeException thrown by flash.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.widget.base.GUIApplication;

import java.io.File;

public class NativeHT32FirmwareUpdateBackgroundTask extends ProgressableBackgroundTask {
    public NativeHT32FirmwareUpdateBackgroundTask(File file) {
        // Uses the application instance as the task manager.
        this(GUIApplication.getInstance(), file);
    }

    public NativeHT32FirmwareUpdateBackgroundTask(BackgroundTaskManager taskManager, File file) {
        super(taskManager);
        // The file must be a regular file, which is checked only when assertions are enabled.
        assert AudioInterfaceControlPanelAppProject.thomas(file.isFile());
        mFile = file;
    }

    @Override
    protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {
        visitor.visitLocalizationKey(
                AudioInterfaceControlPanelAppProject.INSTANCE,
                "ht32_firmware_update_background_task");
    }

    @Override
    public void run() {
        final byte[] data;

        try {
            data = FileUtilities.readContents(mFile);
        } catch (Exception e) {
            AudioInterfaceControlPanelAppProject.LOG.error("Failed to read firmware file", e);
            return;
        }

        NativeHT32Flasher flasher = new NativeHT32Flasher();
        flasher.flash(data, this::updateProgress);
    }

    private final File mFile;
}
