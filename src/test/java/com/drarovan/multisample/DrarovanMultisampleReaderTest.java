/*
 * Checks that a multisample archive is read even though its XML names a DTD that the archive
 * lacks. The test writes a zip holding only multisample.xml, whose DOCTYPE points to
 * multisample.dtd. It then reads the archive and checks the name attribute and the creator
 * element.
 */
package com.drarovan.multisample;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DrarovanMultisampleReaderTest
{
   @Test
   void readsFileWhoseDoctypeNamesADtdThatIsNotThere(@TempDir Path dir) throws Exception
   {
      final File file = dir.resolve("piano.multisample").toFile();
      // Closing the zip stream in try-with-resources finishes the archive before the reader opens
      // the file.
      try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
      {
         zip.putNextEntry(new ZipEntry("multisample.xml"));
         zip.write(("<?xml version=\"1.0\"?>\n<!DOCTYPE multisample SYSTEM \"multisample.dtd\">\n"
               + "<multisample name=\"Piano\"><creator>Ann</creator></multisample>\n").getBytes(StandardCharsets.UTF_8));
      }

      final Multisample multisample = DrarovanMultisampleReader.readMultisample(file);

      assertEquals("Piano", multisample.getName());
      assertEquals("Ann", multisample.getCreator());
   }
}
