/*
 * Background task that flashes an XMOS firmware file and publishes its state as an observable
 * Status value. run sets RUNNING, runs XmosFirmwareUpdateRunnable with the task's progress
 * reporting, then sets SUCCESSFUL or FAILED from its result. Status changes are posted through the
 * task manager's asyncExec instead of being set on the worker thread.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.simple.AbstractSimpleValue;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.widget.base.GUIApplication;

import java.io.File;

public class XmosFirmwareUpdateBackgroundTask extends ProgressableBackgroundTask {
   public XmosFirmwareUpdateBackgroundTask(BackgroundTaskManager backgroundTaskManager, File file) {
      super(backgroundTaskManager);
      // Checked only when Java assertions are enabled; the file is expected to be a regular file.
      assert AudioInterfaceControlPanelAppProject.thomas(file.isFile());
      mFile = file;
   }

   public XmosFirmwareUpdateBackgroundTask(File file) {
      this(GUIApplication.getInstance(), file);
   }

   @Override
   protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {
      visitor.visitLocalizationKey(AudioInterfaceControlPanelAppProject.INSTANCE, "xmos_firmware_update_background_task");
   }

   public Status getStatus() {
      // Because updates are posted asynchronously, this can still show an earlier status for a
      // moment after run has moved on.
      return mStatus.getValue();
   }

   public Value<Status> getStatusValue() {
      return mStatus;
   }

   @Override
   public void run() {
      setStatusFromBackgroundThread(Status.RUNNING);

      XmosFirmwareUpdateRunnable runnable = new XmosFirmwareUpdateRunnable(this::updateProgress);
      boolean didSucceed = runnable.run(mFile);

      setStatusFromBackgroundThread(didSucceed ? Status.SUCCESSFUL : Status.FAILED);
   }

   private void setStatusFromBackgroundThread(Status status) {
      // Queued on the task manager, so listeners on the value are notified from there rather than
      // from the background thread.
      mTaskManager.asyncExec(() -> {
         mStatus.setValue(status);
      });
   }

   public enum Status {
      NOT_STARTED,
      RUNNING,
      SUCCESSFUL,
      FAILED
   }

   /**
    * Starts as NOT_STARTED until run posts its first update.
    */
   private Value<Status> mStatus = new AbstractSimpleValue<>(Status.NOT_STARTED) { };
   private final File mFile;
}
