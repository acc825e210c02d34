/*
 * Checks that MoveKeysLocalizationProvider, which pairs a source provider with a target provider,
 * leaves a key in the source file when writing it to the target fails. A directory created where
 * the target's resource file belongs forces that write to fail.
 */
package com.drarovan.base.localization;

import com.drarovan.base.vfs.VFSFile;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MoveKeysLocalizationProviderTest {

   @Test
   void keyStaysInTheSourceWhenTheTargetCannotBeWritten(@TempDir final Path dir) throws Exception {
      final Path from = Files.createDirectories(dir.resolve("from"));
      final Path to = Files.createDirectories(dir.resolve("to"));
      final Path fromFile = Files.writeString(from.resolve("a-resources.properties"), "greeting=Hello\n");
      // A folder where the target's file belongs, so writing the target fails.
      Files.createDirectories(to.resolve("b-resources.properties"));
      // Each provider reads its own directory through a file system over that directory's
      // contents; only the target provider is given the extra true argument.
      final MoveKeysLocalizationProvider provider = new MoveKeysLocalizationProvider(
         new ResourceFilesLocalizationProvider("a", Locale.ENGLISH, VFSFile.get(from.toFile()).createFileSystemForDirectoryContents()),
         new ResourceFilesLocalizationProvider("b", Locale.ENGLISH, VFSFile.get(to.toFile()).createFileSystemForDirectoryContents(), true));

      // The failed write surfaces from getLocalizedText as IllegalStateException, and afterwards
      // the source file must still hold the original line.
      assertThrows(IllegalStateException.class, () -> provider.getLocalizedText("greeting", true));
      assertTrue(Files.readString(fromFile).contains("greeting=Hello"));
   }
}
