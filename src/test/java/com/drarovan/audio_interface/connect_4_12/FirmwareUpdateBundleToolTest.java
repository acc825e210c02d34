/*
 * Builds one signed firmware bundle with FirmwareUpdateBundleTool from two small payloads, two
 * version strings and a fresh DSA private key. It then checks what the bundle holds and how the
 * bwcfw loader task treats it. readZip unpacks a bundle into a map from entry name to bytes.
 * createTask gives the task a BackgroundTaskManager proxy whose executor runs work on the calling
 * thread, so exceptions from doRun reach the test directly.
 */
package com.drarovan.audio_interface.connect_4_12;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.background_task.BackgroundTaskManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FirmwareUpdateBundleToolTest {

   @TempDir
   static Path sDir;

   private static KeyPair sKeyPair;
   private static File sBundle;

   /**
    * The tool registers the document module as its main starts, which a process does once.
    */
   @BeforeAll
   static void makeBundle() throws Exception {
      // A fresh key pair on every run, so the bundle's signature can match only this public key.
      sKeyPair = KeyPairGenerator.getInstance("DSA").generateKeyPair();
      Files.write(sDir.resolve("xmos.bin"), new byte[] { 1, 2, 3 });
      Files.write(sDir.resolve("ht32.bin"), new byte[] { 4, 5, 6 });
      // getEncoded on a DSA private key gives its PKCS#8 bytes, which is what the key file holds.
      Files.write(sDir.resolve("key"), sKeyPair.getPrivate().getEncoded());
      sBundle = sDir.resolve("update.bwcfw").toFile();
      // Arguments in order: the XMOS image and its version, the HT32 image and its version, the
      // key file, then the output bundle.
      FirmwareUpdateBundleTool.main(new String[] { sDir.resolve("xmos.bin").toString(), "1.2", sDir.resolve("ht32.bin").toString(), "3.4",
            sDir.resolve("key").toString(), sBundle.toString() });
   }

   @Test
   void toolWritesTheFourEntriesAndTheSignatureVerifiesWithTheMatchingPublicKey() throws Exception {
      Map<String, byte[]> entries = readZip(sBundle);

      assertEquals(Set.of("index.json", "xmos_dfu.bin", "ht32.bin", "signature"), entries.keySet());
      assertArrayEquals(new byte[] { 1, 2, 3 }, entries.get("xmos_dfu.bin"));
      // The signature is checked over index.json together with both payloads, in this order.
      byte[][] payloads = { entries.get("xmos_dfu.bin"), entries.get("ht32.bin") };
      byte[] publicKey = sKeyPair.getPublic().getEncoded();
      assertTrue(FirmwareUpdateUtils.verifySignature(entries.get("index.json"), payloads, entries.get("signature"), publicKey));
      // Cutting the HT32 payload to two bytes makes verification fail, which shows the payload
      // bytes are signed too.
      payloads[1] = new byte[] { 4, 5 };
      assertFalse(FirmwareUpdateUtils.verifySignature(entries.get("index.json"), payloads, entries.get("signature"), publicKey));
   }

   @Test
   void loaderRefusesAMissingFragmentAndASignatureThatDoesNotVerifyWithTheMakersKey() throws Exception {
      // The loader checks against its maker's key rather than the test's fresh key, so even a
      // bundle the tool signed fails here.
      Exception e = assertThrows(IllegalArgumentException.class, () -> createTask(sBundle).doRun());
      assertEquals("Firmware update signature is invalid", e.getMessage());

      Map<String, byte[]> entries = readZip(sBundle);
      String index = new String(entries.get("index.json"), StandardCharsets.UTF_8);
      // Renaming "ht32" to "xmos" in the index leaves no HT32 fragment listed. The edit also
      // breaks the signature, yet the error reported is the device one, so the fragment check runs
      // before the signature check.
      entries.put("index.json", index.replace("\"ht32\"", "\"xmos\"").getBytes(StandardCharsets.UTF_8));
      File noHt32 = sDir.resolve("no-ht32.bwcfw").toFile();
      // The entries are written back under the same names, in HashMap order.
      try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(noHt32))) {
         for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
            out.putNextEntry(new ZipEntry(entry.getKey()));
            out.write(entry.getValue());
         }
      }
      e = assertThrows(IllegalArgumentException.class, () -> createTask(noHt32).doRun());
      assertEquals("Firmware update is not valid for Drarovan Connect 4/12", e.getMessage());
   }

   private static Map<String, byte[]> readZip(File file) throws Exception {
      Map<String, byte[]> entries = new HashMap<>();
      try (ZipFile zip = new ZipFile(file)) {
         // Every entry is read whole into memory, keyed by its name.
         for (ZipEntry entry : zip.stream().toList()) {
            entries.put(entry.getName(), zip.getInputStream(entry).readAllBytes());
         }
      }
      return entries;
   }

   private static FirmwareUpdateFromBwcfwFileBackgroundTask createTask(File file) {
      // Every method except getExecutor returns null, so the task may use only the executor and
      // methods with object results. A proxy method with a primitive return type throws
      // NullPointerException when it returns null.
      BackgroundTaskManager manager = (BackgroundTaskManager) Proxy.newProxyInstance(BackgroundTaskManager.class.getClassLoader(),
            new Class<?>[] { BackgroundTaskManager.class }, (proxy, method, args) -> method.getName().equals("getExecutor") ? (Executor) Runnable::run : null);
      return new FirmwareUpdateFromBwcfwFileBackgroundTask(file, manager);
   }
}
