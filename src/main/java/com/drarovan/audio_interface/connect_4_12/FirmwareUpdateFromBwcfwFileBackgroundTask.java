/*
 * Flashes a firmware bundle: either a .bwcfw zip or an unpacked directory opened through its
 * index.json. The constructor opens the bundle as a virtual file system. doRun parses index.json,
 * checks that the update targets connect_4_12 with one xmos and one ht32 fragment, and reads the
 * payloads. It verifies the signature over the index bytes and payloads before flashing anything.
 * It then flashes the fragments in index order, mapping each fragment's progress into its share of
 * the overall bar.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdate;
import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdateClass;
import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdateFragment;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.vfs.FilePath;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.base.vfs.local.LocalFileSystem;
import com.drarovan.base.vfs.zip.ZipFileSystem;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;
import com.drarovan.widget.base.GUIApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.function.DoubleConsumer;

public class FirmwareUpdateFromBwcfwFileBackgroundTask extends FirmwareUpdateBackgroundTask {
   public FirmwareUpdateFromBwcfwFileBackgroundTask(File file) {
      this(file, GUIApplication.getInstance());
   }

   public FirmwareUpdateFromBwcfwFileBackgroundTask(File file, BackgroundTaskManager taskManager) {
      super(taskManager);
      // The file system may be null for an unrecognized file; the error is raised only when doRun
      // starts.
      mFileSystem = createFileSystem(file);
   }

   public static boolean canHandleFile(File file) {
      // Accepts a file named index.json in any case, or a name ending in .bwcfw that opens as a
      // zip; the opened file system is discarded.
      return createFileSystem(file) != null;
   }

   @Override
   protected void doRun() throws SerializationException, IOException {
      // Thrown here, the exception is logged by the base run and passed to the result listener.
      if (mFileSystem == null) {
         throw new IllegalArgumentException("Could not open firmware update file");
      }

      VFSFile indexJsonFile = new VFSFile(mFileSystem, "index.json");
      // Read as raw bytes once, because the same bytes are both parsed and checked against the
      // signature.
      byte[] indexJsonContents = FileUtilities.readContents(indexJsonFile.createInputStream());
      FirmwareUpdate update = readFirmwareUpdateObject(indexJsonContents);

      if (!isUpdateValidForDrarovanConnect_4_12(update)) {
         throw new IllegalArgumentException("Firmware update is not valid for Drarovan Connect 4/12");
      }

      // All payloads are loaded and the signature is checked before any device is touched, so an
      // invalid bundle flashes nothing.
      byte[][] updateBinaries = FirmwareUpdateUtils.readPayloads(update, mFileSystem);
      if (!isSignatureValid(indexJsonContents, updateBinaries)) {
         throw new IllegalArgumentException("Firmware update signature is invalid");
      }

      int numFragments = update.getFragmentCount();

      // Payload i belongs to fragment i, so updateBinaries is indexed in the same order as the
      // fragments.
      for (int i = 0; i < update.getFragments().size(); i++) {
         FirmwareUpdateFragment fragment = update.getFragmentAt(i);
         byte[] binary = updateBinaries[i];

         AudioInterfaceControlPanelAppProject.LOG.infof("Flashing %s (%d/%d)", fragment.getFileName(), i + 1, numFragments);

         double progressBase = (double)i / numFragments;
         // Maps fragment progress from 0 to 1 into overall progress: with 2 fragments, fragment
         // i=1 at 0.5 gives 0.5 + 0.5/2 = 0.75.
         DoubleConsumer progressCb = (progress) -> updateProgress(progressBase + progress / numFragments);

         if (fragment.getTarget().equals("xmos")) {
            boolean didSucceed = new XmosFirmwareUpdateRunnable(progressCb).run(binary);
            // An XMOS failure aborts the loop, so later fragments are not flashed.
            if (!didSucceed) {
               throw new RuntimeException("XMOS firmware update failed");
            }

            // After an XMOS firmware update it takes a while for the new MIDI ports to show up.
            try {
               Thread.sleep(5000);
            }
            catch (InterruptedException e) {
               // An interrupted wait is only logged and flashing continues with the next fragment.
               AudioInterfaceControlPanelAppProject.LOG.warning("Sleep interrupted while waiting for MIDI ports to show up");
            }
         }
         else if (fragment.getTarget().equals("ht32")) {
            // macOS uses the native HT32 flasher; other systems use HT32FirmwareUpdateRunnable.
            if (MiscUtilities.isMac()) {
               new NativeHT32FirmwareUpdateRunnable(progressCb).run(binary);
            }
            else {
               new HT32FirmwareUpdateRunnable(progressCb).run(binary);
            }
         }
         else {
            AudioInterfaceControlPanelAppProject.LOG.errorf("Unknown target: %s", fragment.getTarget());
         }
      }
   }

   private static FileSystem createFileSystem(File file) {
      if (file.getName().equalsIgnoreCase("index.json")) {
         // An index.json is treated as an unpacked bundle, with the other entries resolved
         // relative to its parent directory.
         return LocalFileSystem.getDefault().createSubFileSystem(FilePath.parse(file.getParentFile().getAbsolutePath()));
      }

      if (file.getName().toLowerCase().endsWith(".bwcfw")) {
         try {
            // A zip that cannot be opened is logged and reported as null, like an unknown file
            // type.
            return ZipFileSystem.create(file);
         }
         catch (IOException e) {
            AudioInterfaceControlPanelAppProject.LOG.error("Could not open bwcfw file", e);
            return null;
         }
      }

      AudioInterfaceControlPanelAppProject.LOG.error("Unknown file type");
      return null;
   }

   /**
    * Requires target connect_4_12 and exactly two fragments, one with target xmos and one with
    * ht32; two xmos fragments fail the presence check.
    */
   private boolean isUpdateValidForDrarovanConnect_4_12(FirmwareUpdate update) {
      if (!update.getTarget().equals("connect_4_12")) {
         AudioInterfaceControlPanelAppProject.LOG.error("Firmware update target is for the wrong target");
         return false;
      }

      if (update.getFragments().size() != 2) {
         AudioInterfaceControlPanelAppProject.LOG.error("Firmware update has wrong number of fragments");
         return false;
      }

      boolean hasXmos = false;
      boolean hasHt32 = false;

      for (FirmwareUpdateFragment fragment : update.getFragments()) {
         if (fragment.getTarget().equals("xmos")) {
            hasXmos = true;
         }
         else if (fragment.getTarget().equals("ht32")) {
            hasHt32 = true;
         }
      }

      if (!hasXmos || !hasHt32) {
         AudioInterfaceControlPanelAppProject.LOG.errorf("Firmware update is missing fragments (xmos: %s, ht32: %s)", hasXmos ? "present" : "missing",
               hasHt32 ? "present" : "missing");
         return false;
      }

      return true;
   }

   private boolean isSignatureValid(byte[] indexJsonContents, byte[][] updatePayloads) {
      byte[] untrustedSignature = readSignature();
      if (untrustedSignature == null) {
         // A missing or unreadable signature entry counts as invalid.
         return false;
      }

      return FirmwareUpdateUtils.verifySignature(indexJsonContents, updatePayloads, untrustedSignature);
   }

   private byte[] readSignature() {
      VFSFile file = new VFSFile(mFileSystem, "signature");
      try {
         return FileUtilities.readContents(file.createInputStream());
      }
      catch (IOException e) {
         // Read errors are logged and mapped to null so the caller can treat them as an invalid
         // signature.
         AudioInterfaceControlPanelAppProject.LOG.error("Could not read signature file", e);
         return null;
      }
   }

   private FirmwareUpdate readFirmwareUpdateObject(byte[] data) throws SerializationException, IOException {
      JSONSerializationFormat format = JSONSerializationFormat.getUTF8();
      ObjectInput objectInput = format.createObjectInput(new ByteArrayInputStream(data));
      // Parses the UTF-8 JSON through the FirmwareUpdate class definition.
      return FirmwareUpdateClass.CLASS_DEFINITION.readObject(objectInput);
   }

   private final FileSystem mFileSystem;
}
