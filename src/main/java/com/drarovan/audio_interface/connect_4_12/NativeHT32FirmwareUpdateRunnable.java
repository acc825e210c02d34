/*
 * Wraps NativeHT32Flasher so the HT32 flash can be run with a stored progress callback in the same
 * way as the other firmware runnables.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.audio_interface.connect_4_12.ht32.NativeHT32Flasher;

import java.util.function.DoubleConsumer;

public class NativeHT32FirmwareUpdateRunnable {
   public NativeHT32FirmwareUpdateRunnable(DoubleConsumer progressCb) {
      mProgressCb = progressCb;
   }

   public void run(byte[] data) {
      NativeHT32Flasher flasher = new NativeHT32Flasher();
      flasher.flash(data, mProgressCb);
   }

   private final DoubleConsumer mProgressCb;
}
