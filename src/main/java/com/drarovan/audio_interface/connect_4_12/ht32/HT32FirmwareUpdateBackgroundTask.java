/*
 * Progressable background task that reads an HT32 firmware file and passes its bytes to
 * HT32FirmwareUpdateRunnable, forwarding the runnable's progress to updateProgress. The
 * one-argument constructor uses the GUI application instance as the task manager. A failure to
 * read the file leaves run as a RuntimeException.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import com.drarovan.audio_interface.connect_4_12.HT32FirmwareUpdateRunnable;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.widget.base.GUIApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class HT32FirmwareUpdateBackgroundTask extends ProgressableBackgroundTask {
    public HT32FirmwareUpdateBackgroundTask(File file) {
        this(GUIApplication.getInstance(), file);
    }

    public HT32FirmwareUpdateBackgroundTask(BackgroundTaskManager backgroundTaskManager,
                                            File file) {
        super(backgroundTaskManager);

        // Checks for a regular file only when assertions are enabled; otherwise a missing file
        // surfaces as an IOException in run.
        assert AudioInterfaceControlPanelAppProject.thomas(file.isFile());
        mFile = file;
    }

    @Override
    protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {
        visitor.visitLocalizationKey(AudioInterfaceControlPanelAppProject.INSTANCE,
                                     "ht32_firmware_update_background_task");
    }

    @Override
    public void run() {
        try (FileInputStream firmwareInputStream = new FileInputStream(mFile)) {
            // The whole image is loaded into memory before the runnable touches the device.
            var firmwareBytes = firmwareInputStream.readAllBytes();
            // updateProgress is passed as the DoubleConsumer, so each fraction the runnable
            // reports goes straight to this task's progress.
            var runnable = new HT32FirmwareUpdateRunnable(this::updateProgress);
            runnable.run(firmwareBytes);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the version as major.minor.patch on stdout, or a message on stderr when getVersion's
     * 3-second wait returns null.
     */
    private static void dumpVersion(HT32 ht32) {
        var version = ht32.getVersion();
        if (version != null) {
            System.out.format("Version: %d.%d.%d\n", version[0], version[1], version[2]);
        } else {
            System.err.println("Could not get version");
        }
    }


    private final File mFile;
}
