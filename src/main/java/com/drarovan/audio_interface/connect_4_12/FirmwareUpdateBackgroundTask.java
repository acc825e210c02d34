/*
 * Base for firmware update tasks that turns the outcome of a subclass's doRun into a Boolean
 * result for an AsyncTaskResultListener. run calls doRun and, only if it returns normally, sets
 * the success flag. Any exception is logged and passed to the listener's errorExecutingTask.
 * taskCompleted later reports the flag through the listener's taskCompleted. Both paths use the
 * listener without a null check, so setResultListener must be called before the task runs.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;

import java.util.concurrent.Executor;

public abstract class FirmwareUpdateBackgroundTask extends ProgressableBackgroundTask {
   protected FirmwareUpdateBackgroundTask(BackgroundTaskManager taskManager) {
      super(taskManager);
   }

   protected FirmwareUpdateBackgroundTask(BackgroundTaskManager taskManager, Executor executor) {
      super(taskManager, executor);
   }

   protected FirmwareUpdateBackgroundTask(BackgroundTaskManager taskManager, Describable describable) {
      super(taskManager, describable);
   }

   protected FirmwareUpdateBackgroundTask(BackgroundTaskManager taskManager, Executor executor, Describable describable) {
      super(taskManager, executor, describable);
   }

   @Override
   protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {
      // Supplies the localization key the task description is looked up under in the app project.
      visitor.visitLocalizationKey(AudioInterfaceControlPanelAppProject.INSTANCE, "connect_4_12_firmware_update_background_task");
   }

   public void setResultListener(AsyncTaskResultListener<Boolean> resultListener) {
      mResultListener = resultListener;
   }

   @Override
   public void run() {
      try {
         doRun();
         // Reached only when doRun returned without throwing, so a thrown exception leaves the
         // flag false.
         markSuccessful();
      }
      catch (Exception e) {
         AudioInterfaceControlPanelAppProject.LOG.error(e);
         // The listener gets the exception here, and any later taskCompleted call reports false.
         mResultListener.errorExecutingTask(e);
      }
   }

   /**
    * Subclasses do the actual flashing here and signal failure by throwing, not by returning a
    * value.
    */
   protected abstract void doRun() throws Exception;

   /**
    * Protected so a subclass can mark success itself; run already calls it after doRun returns.
    */
   protected void markSuccessful() {
      mDidFinishUpdateSuccessfully = true;
   }

   @Override
   protected void taskCompleted() {
      // Reports the flag as the Boolean result: true only after a normal return from doRun.
      mResultListener.taskCompleted(mDidFinishUpdateSuccessfully);
   }

   private boolean mDidFinishUpdateSuccessfully = false;
   private AsyncTaskResultListener<Boolean> mResultListener;
}
