/*
 * Writes audio frames to a WAV file whose length is unknown when writing starts. A header with a
 * placeholder length goes out first, frames are written through a buffered stream at 4 bytes per
 * sample, and closing the writer patches the real data size into the header through the underlying
 * random-access stream.
 */
package com.drarovan.samplefile;

import com.drarovan.base.io.RandomAccessFileOutputStream;
import com.drarovan.base.io.wav.WaveFileWriteUtilities;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public class WavFileAudioDataDestination implements AudioDataDestination
{
	public WavFileAudioDataDestination(File file) {
		mFile = file;
	}

	@Override
	public AudioFrameWriter openAudioDataDestination(int samplesPerSecond, int numChannels) throws IOException {
		final RandomAccessFileOutputStream fileOutput = new RandomAccessFileOutputStream(mFile);
		final OutputStream output = new BufferedOutputStream(fileOutput);
		WaveFileWriteUtilities.writeWaveFileHeaderForUnknownLength(output, numChannels, samplesPerSecond, 4);
		return new FloatLEAudoFrameWriter(output, samplesPerSecond, numChannels) {
			@Override
			public void close() throws IOException {
				// Header patches bypass the buffer, so buffered frames must reach the file before
				// the header is rewritten.
				output.flush();
				// patch the now known data length into the header
				final long sizeInBytes = getNumFramesWritten() * 4L * numChannels;
				// The header field is an int. For stereo, 268,435,455 frames (8 bytes each) is the
				// largest count that fits.
				if (sizeInBytes > Integer.MAX_VALUE) {
					throw new IOException("Cannot write large wav files");
				}
				WaveFileWriteUtilities.updateWavSampleDataLengthInBytes(fileOutput, (int)sizeInBytes, false);
			}
		};
	}

	private final File mFile;
}
