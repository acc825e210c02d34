/*
 * Signs firmware update bundles and checks their signatures with SHA256withDSA over one byte
 * sequence: index.json first, then each payload in the order readPayloads returns them. Signing
 * and both verify overloads feed that sequence through the shared private update helper, so
 * changing the order or adding a part in one place but not the others makes every signature fail.
 * The public verifySignature refuses at once when its built-in key array is empty and otherwise
 * delegates to the package-private overload, which takes the key as a parameter. Failures while
 * signing surface as IOException; failures while verifying are logged and reported as false.
 */
package com.drarovan.audio_interface.connect_4_12;

import com.drarovan.audio_interface.doc.firmware_update.FirmwareUpdate;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.vfs.FileSystem;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.AudioInterfaceControlPanelAppProject;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Signing and checking of firmware update bundles. The signature is DSA over the bytes of
 * index.json followed by each payload in fragment order.
 */
public class FirmwareUpdateUtils {

   /**
    * Signs with the PKCS#8 encoded DSA private key that FirmwareUpdateBundleTool's
    * generateSigningKeyPair writes.
    */
   public static byte[] generateSignature(byte[] indexJson, byte[][] payloads, byte[] privateKeyEncoded) throws IOException {
      try {
         Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
         // The key bytes must be PKCS#8 encoded; a key the factory cannot parse throws a
         // GeneralSecurityException, which the catch below rethrows as IOException with the cause
         // kept.
         signature.initSign(KeyFactory.getInstance("DSA").generatePrivate(new PKCS8EncodedKeySpec(privateKeyEncoded)));
         update(signature, indexJson, payloads);
         return signature.sign();
      }
      catch (GeneralSecurityException e) {
         throw new IOException("Could not sign firmware update", e);
      }
   }

   /**
    * Reads the file of each fragment from the bundle, in fragment order.
    */
   public static byte[][] readPayloads(FirmwareUpdate update, FileSystem fileSystem) throws IOException {
      // One slot per fragment, filled by index, so payload i is the whole file of fragment i read
      // into memory; signing and verifying depend on this order.
      byte[][] payloads = new byte[update.getFragmentCount()][];
      for (int i = 0; i < payloads.length; i++) {
         payloads[i] = FileUtilities.readContents(new VFSFile(fileSystem, update.getFragmentAt(i).getFileName()).createInputStream());
      }

      return payloads;
   }

   /**
    * Verifies against the maker's public key. A signature that cannot be verified is logged and
    * refused.
    */
   public static boolean verifySignature(byte[] indexJson, byte[][] payloads, byte[] signature) {
      // With an empty key array there is nothing to verify against, so the check refuses before
      // any key factory or signature object is created.
      if (PUBLIC_KEY_ENCODED.length == 0) {
         AudioInterfaceControlPanelAppProject.LOG.error("No public key to verify the firmware update signature with");
         return false;
      }

      return verifySignature(indexJson, payloads, signature, PUBLIC_KEY_ENCODED);
   }

   /**
    * Package-private so a key other than the built-in one can be supplied; returns true only when
    * the signature matches the same byte sequence generateSignature hashes.
    */
   static boolean verifySignature(byte[] indexJson, byte[][] payloads, byte[] signature, byte[] publicKeyEncoded) {
      try {
         Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
         verifier.initVerify(KeyFactory.getInstance("DSA").generatePublic(new X509EncodedKeySpec(publicKeyEncoded)));
         update(verifier, indexJson, payloads);
         // A false result falls through to the mismatch message below, so the log tells a
         // signature that does not match apart from one that could not be checked.
         if (verifier.verify(signature)) {
            return true;
         }
      }
      catch (GeneralSecurityException e) {
         AudioInterfaceControlPanelAppProject.LOG.error("Could not verify firmware update signature", e);
         return false;
      }

      AudioInterfaceControlPanelAppProject.LOG.error("Firmware update signature does not match");
      return false;
   }

   /**
    * Index first, then payloads by index; an empty payload array signs or verifies index.json
    * alone.
    */
   private static void update(Signature signature, byte[] indexJson, byte[][] payloads) throws GeneralSecurityException {
      signature.update(indexJson);
      for (byte[] payload : payloads) {
         signature.update(payload);
      }
   }

   /**
    * Signing and verifying must use the same algorithm name, or no signature produced here will
    * verify.
    */
   private static final String SIGNATURE_ALGORITHM = "SHA256withDSA";

   /**
    * The maker's DSA public key (X.509 encoded, as generateSigningKeyPair prints it) is not in the
    * sources, so it stays empty and no bundle's signature verifies.
    */
   private static final byte[] PUBLIC_KEY_ENCODED = {};
}
