/*
 * Writes and patches the 44-byte canonical WAV header: a RIFF chunk, a 16-byte fmt chunk and the
 * data chunk header, with all integers little-endian. When the sample count is not known up front,
 * writeWaveFileHeaderForUnknownLength writes zero lengths and the samples are appended.
 * updateWavSampleDataLengthInBytes then seeks back to fill in both size fields, so it needs a
 * seekable stream whose header starts at offset 0.
 */
package com.drarovan.base.io.wav;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.RandomAccessFileOutputStream;
import com.drarovan.projects.BaseIoProject;

import java.io.IOException;
import java.io.OutputStream;

public class WaveFileWriteUtilities
{
    public static void writeWaveFileHeader(OutputStream outputStream, int numChannels, int sampleRate,
        int bytesPerSample, int frameCount) throws IOException
    {
        final int lengthOfDataInBytes = frameCount * numChannels * bytesPerSample;

        writeIntFromASCII(outputStream, "RIFF");
        BinaryIOUtilities.writeInt32LE(outputStream, 36 + lengthOfDataInBytes); // RIFF chunk size
        writeIntFromASCII(outputStream, "WAVE");

        // Following the WAVE format tag, 4-byte samples are declared as IEEE float (3) and all
        // other sizes as integer PCM (1).
        final int format = bytesPerSample == 4 ? 3 : 1;

        writeIntFromASCII(outputStream, "fmt ");
        BinaryIOUtilities.writeInt32LE(outputStream, 16);
        BinaryIOUtilities.writeInt16LE(outputStream, (short) format);
        BinaryIOUtilities.writeInt16LE(outputStream, (short) numChannels);
        BinaryIOUtilities.writeInt32LE(outputStream, sampleRate);
        // These are the byte rate, block align and bit depth. For example, 2 channels at 44100 Hz
        // with 2 bytes per sample give 176400 bytes per second, blocks of 4 bytes and 16 bits.
        BinaryIOUtilities.writeInt32LE(outputStream, sampleRate * numChannels * bytesPerSample);
        BinaryIOUtilities.writeInt16LE(outputStream, (short) (numChannels * bytesPerSample));
        BinaryIOUtilities.writeInt16LE(outputStream, (short) (bytesPerSample * 8));

        writeIntFromASCII(outputStream, "data");
        BinaryIOUtilities.writeInt32LE(outputStream, lengthOfDataInBytes);
    }

    public static void writeWaveFileHeaderForUnknownLength(OutputStream outputStream, int channels, int sampleRate,
        int sampleSizeInBytes) throws IOException
    {
        writeWaveFileHeader(outputStream, channels, sampleRate, sampleSizeInBytes, 0);
    }

    public static void updateWavSampleDataLengthInBytes(RandomAccessFileOutputStream outputStream,
        int sampleDataLengthInBytes, boolean shouldContinueWriting) throws IOException
    {
        long currentPos = 0;
        if (shouldContinueWriting)
        {
            currentPos = outputStream.getFilePointer();
        }

        // Offset 4 holds the RIFF size, which counts everything after the first 8 bytes, hence 36
        // plus the data length. Offset 40 holds the data chunk length.
        outputStream.seek(4);
        BinaryIOUtilities.writeInt32LE(outputStream, 36 + sampleDataLengthInBytes);

        outputStream.seek(40);
        BinaryIOUtilities.writeInt32LE(outputStream, sampleDataLengthInBytes);

        // The write position is restored only when writing continues; otherwise the stream is
        // closed here and must not be used afterwards.
        if (shouldContinueWriting)
        {
            outputStream.seek(currentPos);
        }
        else
        {
            outputStream.close();
        }
    }

    private static void writeIntFromASCII(OutputStream outputStream, String ascii) throws IOException
    {
        assert BaseIoProject.nick(ascii.length() == 4);
        for (int i = 0; i < 4; ++i)
        {
            // Only the low byte of each character is written, so the 4-character tag becomes
            // exactly four bytes.
            outputStream.write(ascii.charAt(i));
        }
    }
}
