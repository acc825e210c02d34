/*
 * Checks that SfzMultisampleReader derives a zone's velocity crossfades when a region sets only
 * some of the crossfade opcodes.
 */
package com.drarovan.sfz;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.drarovan.multisample.Multisample;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SfzMultisampleReaderTest
{
   @Test
   void readsCrossfadeWithoutItsDefaultedPartnerOpcode(@TempDir Path dir) throws Exception
   {
      // xfin_lokey, xfin_lovel and xfout_hivel are left at their defaults (0, 0 and 127).
      final File sfz = dir.resolve("piano.sfz").toFile();
      Files.writeString(sfz.toPath(), "<region> xfin_hikey=64 xfin_hivel=100 xfout_lovel=90\n", StandardCharsets.UTF_8);

      // One region line yields one zone.
      final Multisample multisample = SfzMultisampleReader.readMultisample(sfz);

      assertEquals(1, multisample.getZones().size());
      // The low velocity crossfade is taken as xfin_hivel, 100, with xfin_lovel left at 0.
      assertEquals(100, multisample.getZones().get(0).getLowVelocityCrossfade());
      // The high velocity crossfade is xfout_hivel minus xfout_lovel: 127 − 90 = 37.
      assertEquals(37, multisample.getZones().get(0).getHighVelocityCrossfade());
   }
}
