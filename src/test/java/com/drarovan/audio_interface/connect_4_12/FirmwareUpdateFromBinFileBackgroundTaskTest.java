/*
 * Flashes a 70-byte HT32 image through FirmwareUpdateFromBinFileBackgroundTask and records its
 * progress values and result in order. The BackgroundTaskManager proxy runs executor work and
 * asyncExec inline and reports the calling thread as the event thread. As a result, start returns
 * only after the whole update and all callbacks have run. A new HT32 connection then reads the
 * version the device now reports.
 */
package com.drarovan.audio_interface.connect_4_12;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.audio_interface.connect_4_12.ht32.HT32;
import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.background_task.BackgroundTaskManager;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The firmware update from the window: the dialog's task for a raw HT32 file, against the device's MIDI port (its
 * stand-in on the test class path).
 */
class FirmwareUpdateFromBinFileBackgroundTaskTest {

   @TempDir
   Path mDir;

   @Test
   void rawHt32FileIsFlashedPackageByPackageOverMidiAndTheDeviceThenRunsItsVersion() throws Exception {
      // 70 bytes: a vector table (stack pointer in SRAM, Thumb reset address), version 2.3.1 in the word at 0x1C
      ByteBuffer image = ByteBuffer.allocate(70).order(ByteOrder.LITTLE_ENDIAN).putInt(0x20004000).putInt(0x101);
      image.put(0x1C, new byte[] { 2, 3, 1 });
      // putInt wrote at positions 0 and 4; the absolute put at 0x1C leaves the position unchanged.
      File file = Files.write(mDir.resolve("ht32_fw.bin"), image.array()).toFile();
      // Progress values, the result and any error share one list, so an error shows up in the
      // final comparison.
      List<Object> events = new ArrayList<>();
      BackgroundTaskManager manager = (BackgroundTaskManager) Proxy.newProxyInstance(BackgroundTaskManager.class.getClassLoader(),
            new Class<?>[] { BackgroundTaskManager.class }, (proxy, method, args) -> switch (method.getName()) {
               case "getExecutor" -> (Executor) Runnable::run;
               // Answered explicitly, because the proxy cannot return null for a boolean.
               case "isEventDispatchThread" -> true;
               case "asyncExec" -> {
                  ((Runnable) args[0]).run();
                  yield null;
               }
               default -> null;
            });

      FirmwareUpdateFromBinFileBackgroundTask task = new FirmwareUpdateFromBinFileBackgroundTask(file, manager);
      // Each progress change adds its new value to the list.
      task.getProgressValue().addListener(event -> events.add(event.getNewValue()));
      task.setResultListener(new AsyncTaskResultListener<>() {
         @Override
         public void taskCompleted(Boolean result) {
            events.add(result);
         }

         @Override
         public void errorExecutingTask(Exception e) {
            events.add(e);
         }
      });
      // 70 bytes split as 32 + 32 + 6, so there are three packages, the last padded by 26 bytes.
      // Progress therefore reads 1/3, 2/3 and 1.0, followed by the result true.
      task.start();

      // three 32-byte packages, the last one padded; progress after each acknowledged package
      assertEquals(List.of(1 / 3.0, 2 / 3.0, 1.0, true), events);
      // A separate connection to the device's MIDI port, closed in finally so it is released even
      // when the assertion fails.
      HT32 ht32 = new HT32();
      try {
         assertArrayEquals(new int[] { 2, 3, 1 }, ht32.getVersion());
      }
      finally {
         ht32.close();
      }
   }
}
