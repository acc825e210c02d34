/*
 * Checks both directions of the HT32 SysEx framing. For output, a proxied MidiDevice hands MidiOut
 * one recording Receiver, so every message sendProgramData sends is kept as raw bytes. The test
 * then checks the header, the package number, the seven-bit split of the data, the checksum and
 * the end byte. For input, replies built by reply() go through SysExParser, which passes valid
 * ones to ResponseParser and on to the ResponseHandler. Replies with a bad checksum or a wrong
 * length byte raise IllegalArgumentException instead.
 */
package com.drarovan.audio_interface.connect_4_12.ht32;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;

import org.junit.jupiter.api.Test;

/**
 * The HT32 SysEx framing: what MidiOut sends, and what SysExParser and ResponseParser take from the device.
 */
class SysExTest {

   @Test
   void programDataPackageCarriesNumberTopBitsAndChecksum() throws Exception {
      List<byte[]> sent = new ArrayList<>();
      Receiver receiver = new Receiver() {
         @Override
         public void send(MidiMessage message, long timeStamp) {
            sent.add(message.getMessage());
         }

         @Override
         public void close() {
         }
      };
      // Every call on the proxy returns the receiver, so this works only while MidiOut asks the
      // device for nothing but its receiver.
      MidiDevice device = (MidiDevice) Proxy.newProxyInstance(MidiDevice.class.getClassLoader(), new Class<?>[] { MidiDevice.class },
            (proxy, method, args) -> receiver);
      byte[] data = new byte[32];
      data[0] = (byte) 0x80;
      data[1] = 0x01;
      data[2] = (byte) 0xFF;
      // Traced: 200 = 1*128 + 72 gives 0x48 then 0x01, and 0x20 is the 32 data bytes. Each group
      // of four data bytes then follows a byte holding their top bits, so 0x80, 0x01, 0xFF, 0x00
      // give 0x05 (bits 0 and 2) and then 0x00, 0x01, 0x7F, 0x00. Nine header bytes, eight groups
      // of five, the checksum and 0xF7 make 51.
      new MidiOut(device).sendProgramData(200, data);

      byte[] message = sent.get(0);
      assertEquals(51, message.length);
      assertArrayEquals(new byte[] { (byte) 0xF0, 0x00, 0x20, 0x54, 0x35, 0x04, 0x48, 0x01, 0x20, 0x05, 0x00, 0x01, 0x7F, 0x00, 0x00 },
            Arrays.copyOf(message, 15));
      // The checksum covers every byte before it, the leading 0xF0 included.
      assertEquals(Protocol.computeChecksum(Arrays.copyOf(message, 49)), message[49]);
      assertEquals((byte) 0xF7, message[50]);
   }

   @Test
   void parserDecodesVersionAndChecksumRepliesAndRefusesBadOnes() {
      List<String> handled = new ArrayList<>();
      ResponseParser responseParser = new ResponseParser();
      responseParser.setResponseHandler(new ResponseHandler() {
         @Override
         public void handleVersionResponse(int major, int minor, int patch) {
            handled.add(major + "." + minor + "." + patch);
         }

         @Override
         public void handleBootModeResponse(boolean successful) {
            handled.add("boot " + successful);
         }

         @Override
         public void handleWriteDataResponse(boolean successful) {
            handled.add("write " + successful);
         }

         @Override
         public void handleVerifyResponse(int checksum) {
            handled.add(Integer.toHexString(checksum));
         }
      });
      SysExParser parser = new SysExParser();
      parser.setReponseParser(responseParser);

      parser.parse(reply(0x01, 2, 0x41, 0x32));
      // Verify reply: 0x03 holds the top bits of the next two bytes, so 0x7F becomes 0xFF and 0x01
      // becomes 0x81. Read low byte first, that is 0x81FF.
      parser.parse(reply(0x05, 3, 0x03, 0x7F, 0x01));
      // A write reply whose data byte is 1 reaches the handler as an unsuccessful write.
      parser.parse(reply(0x04, 1, 0x01));
      parser.parse(new byte[] { (byte) 0x90, 0x40, 0x7F }); // not SysEx: ignored
      // Only three entries: the note-on message was dropped without an exception and without any
      // handler call.
      assertEquals(List.of("1.11.2", "81ff", "write false"), handled);

      byte[] badChecksum = reply(0x3F, 1, 0x00);
      // Flipping only the lowest bit of the checksum byte keeps the framing intact, so the
      // checksum test is the only one that can fail.
      badChecksum[badChecksum.length - 2] ^= 1;
      assertEquals("Message had a bad checksum", assertThrows(IllegalArgumentException.class, () -> parser.parse(badChecksum)).getMessage());
      // Here the length byte says 2 but only one data byte follows, while the checksum is correct,
      // so the length check is what refuses it.
      assertEquals("Bad length", assertThrows(IllegalArgumentException.class, () -> parser.parse(reply(0x3F, 2, 0x00))).getMessage());
   }

   /** A device reply: header, command, length, data, checksum, end. */
   private static byte[] reply(int... commandLengthAndData) {
      // Two bytes are added after the given bytes: the checksum and the closing 0xF7.
      byte[] bytes = new byte[Protocol.SYSEX_HEADER.length + commandLengthAndData.length + 2];
      System.arraycopy(Protocol.SYSEX_HEADER, 0, bytes, 0, Protocol.SYSEX_HEADER.length);
      for (int i = 0; i < commandLengthAndData.length; i++) {
         // The length byte is copied as given rather than counted, which lets a test pass a wrong
         // one.
         bytes[Protocol.SYSEX_HEADER.length + i] = (byte) commandLengthAndData[i];
      }
      // The checksum is computed over the header and everything after it, just as MidiOut's own
      // messages are checked above.
      bytes[bytes.length - 2] = Protocol.computeChecksum(Arrays.copyOf(bytes, bytes.length - 2));
      bytes[bytes.length - 1] = (byte) 0xF7;
      return bytes;
   }
}
