/*
 * Drives an HT32 flash in a fixed order: log the version, enable boot mode, write the program with
 * progress reports, then read the checksum over the written length. Each HT32 call returns null
 * when it gets no answer, and this code logs that case and moves on to the next step. The device
 * is closed in a finally block, so it is released even if a step throws.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.audio_interface.connect_4_12.ht32.HT32;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;

import java.util.function.DoubleConsumer;

public class HT32FirmwareUpdateRunnable {
   public HT32FirmwareUpdateRunnable(DoubleConsumer progressCb) {
      mProgressCb = progressCb;
   }

   public void run(byte[] data) {
      // One HT32 instance is used for the whole sequence and closed only at the end.
      HT32 ht32 = new HT32();

      try {
         dumpVersion(ht32);

         Boolean bootModeEnabledSuccessfully = ht32.setBootModeEnabled(true);
         // A null result means no reply was received; a non-null false is still logged as a
         // result.
         if (bootModeEnabledSuccessfully != null) {
            AudioInterfaceControlPanelAppProject.LOG.infof("Setting Boot mode enabled: %b\n", bootModeEnabledSuccessfully);
         }
         else {
            AudioInterfaceControlPanelAppProject.LOG.error("Could not enable/disable boot mode");
         }

         // The progress callback is passed straight through, so the caller's progress mapping
         // applies to the write.
         Boolean writeProgramSuccessful = ht32.writeProgramData(data, mProgressCb);
         if (writeProgramSuccessful != null) {
            AudioInterfaceControlPanelAppProject.LOG.infof("Write program: %b\n", writeProgramSuccessful);
         }
         else {
            AudioInterfaceControlPanelAppProject.LOG.error("Could not write program, probably due to time out");
         }

         // Computed over exactly data.length bytes and logged as at least four hex digits, so
         // 0x1a2b prints as 1a2b.
         Integer checksumFull = ht32.getChecksum(data.length);
         if (checksumFull != null) {
            AudioInterfaceControlPanelAppProject.LOG.infof("Checksum (full): %04x\n", checksumFull);
         }
         else {
            AudioInterfaceControlPanelAppProject.LOG.error("Could not get checksum");
         }
      }
      finally {
         ht32.close();
      }
   }

   private static void dumpVersion(HT32 ht32) {
      // When not null, the version array must have at least three elements, which are logged as
      // major.minor.patch.
      int[] version = ht32.getVersion();
      if (version != null) {
         AudioInterfaceControlPanelAppProject.LOG.infof("Version: %d.%d.%d\n", version[0], version[1], version[2]);
      }
      else {
         AudioInterfaceControlPanelAppProject.LOG.error("Could not get version");
      }
   }

   private final DoubleConsumer mProgressCb;
}
