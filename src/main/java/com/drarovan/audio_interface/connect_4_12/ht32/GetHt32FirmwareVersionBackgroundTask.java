/*
 * Background task that reads the HT32 firmware version through NativeHT32Flasher and keeps it for
 * the event dispatch thread to read. run stores the fetched int under mLock, and getVersion reads
 * it under the same lock, so the worker and event threads see a consistent value. Until run has
 * stored a value, getVersion returns the field default of 0. The constructors pass their arguments
 * straight to BackgroundTask.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;

import java.util.concurrent.Executor;

public class GetHt32FirmwareVersionBackgroundTask extends BackgroundTask {
    public GetHt32FirmwareVersionBackgroundTask(BackgroundTaskManager backgroundTaskManager, Executor executor) {
        super(backgroundTaskManager, executor);
    }

    public GetHt32FirmwareVersionBackgroundTask(BackgroundTaskManager backgroundTaskManager, Executor executor, Describable descriptionParent) {
        super(backgroundTaskManager, executor, descriptionParent);
    }

    public GetHt32FirmwareVersionBackgroundTask(BackgroundTaskManager backgroundTaskManager) {
        super(backgroundTaskManager);
    }

    public GetHt32FirmwareVersionBackgroundTask(BackgroundTaskManager backgroundTaskManager, Describable descriptionParent) {
        super(backgroundTaskManager, descriptionParent);
    }

    @Override
    protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {
        // Uses the same localisation key as the HT32 firmware update task.
        visitor.visitLocalizationKey(AudioInterfaceControlPanelAppProject.INSTANCE, "ht32_firmware_update_background_task");
    }

    @Override
    public void run() {
        var nativeFlasher = new NativeHT32Flasher();
        // Fetched outside the lock, so a slow device query does not block getVersion callers.
        var newVersion = nativeFlasher.getFirmwareVersion();
        synchronized (mLock) {
            mVersion = newVersion;
        }
    }

    protected int getVersion() {
        // Asserts that the caller is on the event dispatch thread; the check runs only with
        // assertions enabled.
        assert AudioInterfaceControlPanelAppProject.thomas(isEventDispatchThread());

        synchronized (mLock) {
            return mVersion;
        }
    }

    /**
     * Guards mVersion, which is written by the worker thread and read by the event thread.
     */
    private Object mLock = new Object();
    private int mVersion;
}
