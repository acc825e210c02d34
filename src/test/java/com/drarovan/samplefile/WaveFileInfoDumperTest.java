/*
 * Checks that WaveFileInfoDumper prints the header fields of a WAV file written by
 * WavFileAudioDataDestination. It also checks that WaveFileInfo.load throws IOException for data
 * that is not RIFF or that ends early.
 */
package com.drarovan.samplefile;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaveFileInfoDumperTest {

	@Test
	void dumpsWaveFileWrittenByTheProgram(@TempDir Path dir) throws Exception {
		final File wav = dir.resolve("test.wav").toFile();
		// The header is written for an unknown length and patched on close.
		final AudioFrameWriter writer = new WavFileAudioDataDestination(wav).openAudioDataDestination(48000, 2);
		// 300 frames of 2 interleaved channels need an array of 600 samples. Zeros are enough,
		// since only the header is checked.
		writer.writeInterleavedAudioFrames(new float[2 * 300], 300);
		writer.close();

		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		final PrintStream oldOut = System.out;
		// main prints to System.out, so output is captured and the original stream is restored in
		// finally, even if main throws.
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			WaveFileInfoDumper.main(new String[] { wav.getPath() });
		}
		finally {
			System.setOut(oldOut);
		}
		final String output = printed.toString(StandardCharsets.UTF_8);
		assertTrue(output.contains("channels: 2\n"), output);
		assertTrue(output.contains("sample rate: 48000\n"), output);
		// Samples are written as 32-bit values, so a frame is 2 channels × 4 bytes = 8 bytes.
		assertTrue(output.contains("bit depth: 32\n"), output);
		assertTrue(output.contains("frame count: 300\n"), output);
		assertTrue(output.contains("frame size: 8\n"), output);
	}

	@Test
	void rejectsFilesThatAreNotWave() {
		// The data lacks the RIFF tag at the start.
		final byte[] notRiff = "JUNKJUNKJUNKJUNKJUNKJUNKJUNKJUNKJUNKJUNKJUNK".getBytes(StandardCharsets.US_ASCII);
		assertThrows(IOException.class, () -> WaveFileInfo.load(new ByteArrayInputStream(notRiff)));
		// The data begins like a WAV header but stops right after the fmt chunk ID, so load must
		// fail instead of returning partial information.
		final byte[] truncated = "RIFF\u0024\0\0\0WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1);
		assertThrows(IOException.class, () -> WaveFileInfo.load(new ByteArrayInputStream(truncated)));
	}
}
