/*
 * Flashes a raw .bin firmware image. It picks the target chip from the file name. Names containing
 * "ht" go to the HT32 path, which uses a native flasher on macOS and HT32FirmwareUpdateRunnable
 * elsewhere. All other names go to the XMOS updater. Progress from either path feeds the task's
 * updateProgress.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.audio_interface.connect_4_12.ht32.NativeHT32Flasher;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.cpp_framework.OperatingSystem;
import com.drarovan.widget.base.GUIApplication;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FirmwareUpdateFromBinFileBackgroundTask extends FirmwareUpdateBackgroundTask {
   public FirmwareUpdateFromBinFileBackgroundTask(File file) {
      this(file, GUIApplication.getInstance());
   }

   public FirmwareUpdateFromBinFileBackgroundTask(File file, BackgroundTaskManager taskManager) {
      super(taskManager);
      mFile = file;
   }

   /**
    * Case-insensitive extension test only, so "FW.BIN" is accepted and the contents are not
    * inspected.
    */
   public static boolean canHandleFile(File file) {
      return file.getName().toLowerCase().endsWith(".bin");
   }

   @Override
   protected void doRun() throws IOException {
      String filename = mFile.getName().toLowerCase();

      // A substring match on the lower-cased name: "ht32.bin" and "HT_v2.bin" take the HT32 path,
      // "xmos_dfu.bin" the XMOS path; any name containing "ht" anywhere, such as "light.bin", also
      // counts as HT32.
      if (filename.contains("ht")) {
         doHt32Update();
      }
      else {
         doXmosUpdate();
      }
   }

   private void doHt32Update() throws IOException {
      byte[] fileContent = Files.readAllBytes(mFile.toPath());

      if (OperatingSystem.getCurrent() == OperatingSystem.MACOS) {
         NativeHT32Flasher flasher = new NativeHT32Flasher();
         flasher.flash(fileContent, this::updateProgress);
      }
      else {
         HT32FirmwareUpdateRunnable ht32Update = new HT32FirmwareUpdateRunnable(this::updateProgress);
         ht32Update.run(fileContent);
      }
   }

   private void doXmosUpdate() throws IOException {
      byte[] fileContent = Files.readAllBytes(mFile.toPath());
      XmosFirmwareUpdateRunnable xmosUpdate = new XmosFirmwareUpdateRunnable(this::updateProgress);
      boolean didSucceed = xmosUpdate.run(fileContent);
      // A false result is turned into an exception so the base run skips markSuccessful and
      // reports the error.
      if (!didSucceed) {
         throw new RuntimeException("Firmware update failed");
      }
   }

   private File mFile;
}
