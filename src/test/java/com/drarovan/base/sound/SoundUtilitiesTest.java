/*
 * Checks two SoundUtilities helpers against WAVE files written and read with javax.sound.sampled.
 * writeWave builds small 16-bit mono files filled with a single byte value for the similarity
 * check. The other test writes raw bytes with createWaveFileWithSampleData and reads them back
 * unchanged.
 */
package com.drarovan.base.sound;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class SoundUtilitiesTest {

   @TempDir
   Path mDir;

   private File writeWave(String name, byte sampleByte) throws Exception {
      // 100 frames of 16-bit mono, each sample (sampleByte << 8) | sampleByte
      final byte[] data = new byte[200];
      // With sampleByte 0x10, each sample is 0x1010 = 4112; with 0, the file is silent.
      Arrays.fill(data, sampleByte);
      final File file = mDir.resolve(name).toFile();
      // The format is 44100 Hz, signed, little-endian, with a length of 100 frames: 200 bytes at 2
      // bytes per frame.
      AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(data), new AudioFormat(44100, 16, 1, true, false), 100),
            AudioFileFormat.Type.WAVE, file);
      return file;
   }

   @Test
   void shortFilesThatDifferAreNotSimilar() throws Exception {
      // A constant non-zero file and a silent file of equal length must not be judged similar at
      // 0.1.
      assertFalse(SoundUtilities.areSoundFilesSimilar(writeWave("loud.wav", (byte) 0x10), writeWave("silent.wav", (byte) 0), 0.1));
   }

   @Test
   void aWaveFileWrittenWithSampleDataReadsBackWithThatData() throws Exception {
      final File file = mDir.resolve("written.wav").toFile();
      // As 16-bit mono, the 4 bytes make 2 frames of 2 bytes each, which the frame length check
      // below confirms.
      SoundUtilities.createWaveFileWithSampleData(file, 44100, 1, 16, new ByteArrayInputStream(new byte[] { 1, 2, 3, 4 }), 4);
      try (AudioInputStream stream = AudioSystem.getAudioInputStream(file)) {
         assertEquals(2, stream.getFrameLength());
         assertArrayEquals(new byte[] { 1, 2, 3, 4 }, stream.readAllBytes());
      }
   }
}
