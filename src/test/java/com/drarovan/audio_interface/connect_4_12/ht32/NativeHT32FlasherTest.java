/*
 * Builds a minimal image, flashes it through NativeHT32Flasher.main and reads the version back. It
 * then checks that a missing file ends main with an IOException. It also checks that an image the
 * library refuses ends flash with a RuntimeException carrying the library's code, and that the
 * version from the earlier flash stays in place.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The HT32 flasher: the command flashes through the native library (its stand-in in target/native); the device then
 * runs the new image's version, and a file that is no HT32 image is refused with the library's error code.
 */
class NativeHT32FlasherTest {

   @TempDir
   Path mDir;

   @Test
   void commandFlashesTheImageAndFailuresEndWithTheirOwnMessages() throws Exception {
      // a vector table (stack pointer in SRAM, Thumb reset address), version 2.3 in the word at 0x1C
      ByteBuffer image = ByteBuffer.allocate(100).order(ByteOrder.LITTLE_ENDIAN).putInt(0x20004000).putInt(0x101);
      // This is an absolute put, so the relative position stays after the first eight bytes. Bytes
      // 0x1C and 0x1D become 2 and 3, which getFirmwareVersion returns as 0x0203, with the major
      // number in the high byte.
      image.put(0x1C, new byte[] { 2, 3 });
      Path file = Files.write(mDir.resolve("ht32.bin"), image.array());
      NativeHT32Flasher.main(new String[] { file.toString() });
      assertEquals(0x0203, new NativeHT32Flasher().getFirmwareVersion());

      assertThrows(IOException.class, () -> NativeHT32Flasher.main(new String[] { mDir.resolve("missing.bin").toString() }));
      // Sixty-four zero bytes carry no vector table, so the library refuses them, and its code 3
      // ends up in the exception message.
      Exception e = assertThrows(RuntimeException.class, () -> new NativeHT32Flasher().flash(new byte[64], progress -> { }));
      assertEquals("Failed to flash firmware: 3", e.getMessage());
      // A refused flash leaves the device on the version flashed before it.
      assertEquals(0x0203, new NativeHT32Flasher().getFirmwareVersion());
   }
}
