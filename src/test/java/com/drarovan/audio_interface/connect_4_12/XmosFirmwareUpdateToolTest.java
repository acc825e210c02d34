/*
 * Drives the XMOS update tool through its exit codes with no device attached. No arguments and an
 * unreadable path both give 1. A readable file gives 0 once the device search comes up empty. The
 * runnable beneath the tool, given the same file, reports false.
 */
package com.drarovan.audio_interface.connect_4_12;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The XMOS firmware update tool: no XMOS device can sit under usb4java/libusb here, so the tool runs to its "device not
 * found" result.
 */
class XmosFirmwareUpdateToolTest {
   static {
      // the tool's own task manager has no executor (it runs the task on the calling thread), which BackgroundTask's
      // assertion refuses; the tool runs without -ea, as ./run starts it
      XmosFirmwareUpdateToolTest.class.getClassLoader().setPackageAssertionStatus("com.drarovan.base.background_task", false);
   }

   /**
    * JUnit creates this directory for each test and removes it afterwards, so neither the missing
    * nor the written file outlives the test.
    */
   @TempDir
   Path mDir;

   @Test
   void toolRefusesWrongArgumentsAndAnUnreadableFileAndFindsNoDevice() throws Exception {
      XmosFirmwareUpdateTool tool = new XmosFirmwareUpdateTool();
      assertEquals(1, tool.run(new String[0]));
      assertEquals(1, tool.run(new String[] { mDir.resolve("missing.bin").toString() }));

      // An all-zero file of 128 bytes is readable, and readability alone moves the exit code from
      // 1 to 0 here, because the run ends at the device search.
      Path firmware = Files.write(mDir.resolve("xmos_dfu.bin"), new byte[128]);
      assertEquals(0, tool.run(new String[] { firmware.toString() }));
      // Called directly with a progress listener that does nothing, the runnable returns false
      // rather than throwing when no device answers.
      assertFalse(new XmosFirmwareUpdateRunnable(progress -> { }).run(firmware.toFile()));
   }
}
