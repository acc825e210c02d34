/*
 * Command-line tool that packages two firmware binaries into a signed zip bundle. main checks six
 * positional arguments, builds a FirmwareUpdate describing an XMOS and an HT32 fragment, and
 * serializes it to JSON. It signs the JSON bytes together with both binaries using a private key
 * read from a file. It then writes index.json, both binaries and the signature into a new zip. The
 * entry names and target strings it writes are the same ones
 * FirmwareUpdateFromBwcfwFileBackgroundTask looks for when it opens a bundle.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdate;
import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdateFragment;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.zip.assemble.ZipAssembler;
import com.drarovan.base.serial.json.JSONStreamingObjectOutput;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.ramona.reflection.Model;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;

public class FirmwareUpdateBundleTool {

   public static void main(String[] args) throws IOException {
      // Arguments are positional: XMOS binary, XMOS version, HT32 binary, HT32 version, private
      // key file, output zip; any other count prints usage and exits with status 1.
      if (args.length != 6) {
         System.out.println("Usage: FirmwareUpdateBundleTool <xmos file> <xmos version> <ht32 file> <ht32 version> <private key> <output file>");
         System.exit(1);
      }

      File xmosFile = new File(args[0]);
      if (!xmosFile.isFile()) {
         System.out.println("Error: Not a file: " + xmosFile);
         System.exit(1);
      }

      String xmosVersion = args[1];

      File ht32File = new File(args[2]);
      if (!ht32File.isFile()) {
         System.out.println("Error: Not a file: " + ht32File);
         System.exit(1);
      }

      String ht32Version = args[3];

      File privateKeyFile = new File(args[4]);
      if (!privateKeyFile.isFile()) {
         System.out.println("Error: Not a file: " + privateKeyFile);
         System.exit(1);
      }

      File outputZipFile = new File(args[5]);
      // Refuses to overwrite, so the output path must not exist yet.
      if (outputZipFile.exists()) {
         System.out.println("Error: Output file already exists: " + outputZipFile);
         System.exit(1);
      }

      AudioInterfaceControlPanelAppProject.LOG.info("Initializing...");

      Model model = new Model();

      // Registers the document module's classes with a fresh Model before any FirmwareUpdate
      // object is created or written.
      ControlPanelDocumentModule.register(model);

      FirmwareUpdate firmwareUpdateObject = createFirmwareUpdateObject(xmosVersion, ht32Version);

      AudioInterfaceControlPanelAppProject.LOG.info("Creating index.json");

      CharArrayWriter indexJsonWriter = new CharArrayWriter();
      // The index is serialized into memory rather than a file because its exact bytes are needed
      // twice, for signing and as the zip entry.
      firmwareUpdateObject.write(new JSONStreamingObjectOutput(indexJsonWriter));
      indexJsonWriter.close();

      // Encoded once as UTF-8; the bundle reader hashes the stored entry bytes, so signing these
      // same bytes keeps the signature consistent with what is shipped.
      byte[] indexJsonContents = indexJsonWriter.toString().getBytes(StandardCharsets.UTF_8);

      AudioInterfaceControlPanelAppProject.LOG.info("Creating signature");

      // The key file's raw bytes are passed on still encoded; FirmwareUpdateUtils decodes them.
      byte[] privateKeyEncoded = FileUtilities.readContents(privateKeyFile);

      byte[] xmosData = FileUtilities.readContents(xmosFile);
      byte[] ht32Data = FileUtilities.readContents(ht32File);

      // The payloads are signed in XMOS-then-HT32 order, the same order in which
      // createFirmwareUpdateObject adds the fragments.
      byte[] signature = FirmwareUpdateUtils.generateSignature(indexJsonContents, new byte[][] { xmosData, ht32Data }, privateKeyEncoded);

      AudioInterfaceControlPanelAppProject.LOG.info("Creating zip file");

      ZipAssembler zipAssembler = new ZipAssembler();
      // The names index.json and signature are the entries the bundle reader opens by name, so
      // renaming them here breaks loading.
      zipAssembler.addEntry("index.json", indexJsonContents);
      zipAssembler.addEntry(XMOS_DFU_FILENAME, xmosData);
      zipAssembler.addEntry(HT32_FILENAME, ht32Data);
      zipAssembler.addEntry("signature", signature);
      zipAssembler.writeZipFile(outputZipFile);

      AudioInterfaceControlPanelAppProject.LOG.info("All done");
   }

   /**
    * Builds an update targeting connect_4_12 with an xmos and an ht32 fragment, each pointing at
    * its zip entry name and carrying the given version; the reader checks these exact target
    * strings.
    */
   private static FirmwareUpdate createFirmwareUpdateObject(String xmosVersion, String ht32Version) {
      FirmwareUpdate xmosUpdate = FirmwareUpdate.create("connect_4_12");

      FirmwareUpdateFragment xmosUpdateFragment = FirmwareUpdateFragment.create(XMOS_DFU_FILENAME, "xmos", xmosVersion);
      xmosUpdate.addFragment(xmosUpdateFragment);

      FirmwareUpdateFragment ht32UpdateFragment = FirmwareUpdateFragment.create(HT32_FILENAME, "ht32", ht32Version);
      xmosUpdate.addFragment(ht32UpdateFragment);

      return xmosUpdate;
   }

   /**
    * Creates a 1024-bit DSA key pair and writes the encoded public and private keys to two files
    * in the working directory, printing the public key bytes; any checked exception is rethrown
    * unchecked.
    */
   private static void generateSigningKeyPair() {
      try {
         KeyPairGenerator keyGen = KeyPairGenerator.getInstance("DSA", "SUN");
         SecureRandom random = SecureRandom.getInstance("SHA1PRNG", "SUN");

         keyGen.initialize(1024, random);
         KeyPair pair = keyGen.generateKeyPair();

         // Save public key
         FileOutputStream pubKeyOut = new FileOutputStream("FirmwareUpdateZipTool.pubkey");
         pubKeyOut.write(pair.getPublic().getEncoded());
         pubKeyOut.close();

         System.out.println("Public key: " + renderBytes(pair.getPublic().getEncoded()));

         // Save private key
         FileOutputStream privKeyOut = new FileOutputStream("FirmwareUpdateZipTool.privkey");
         privKeyOut.write(pair.getPrivate().getEncoded());
         privKeyOut.close();
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Renders bytes as signed decimals separated by commas, so {1, -1, 0} becomes "1, -1, 0".
    */
   private static String renderBytes(byte[] bytes) {
      StringBuilder sb = new StringBuilder();

      for (byte b : bytes) {
         if (!sb.isEmpty()) {
            sb.append(", ");
         }

         sb.append(b);
      }

      return sb.toString();
   }

   /**
    * Used both as the fragment file names inside index.json and as the zip entry names, so the two
    * always match.
    */
   private static final String XMOS_DFU_FILENAME = "xmos_dfu.bin";
   private static final String HT32_FILENAME = "ht32.bin";
}
