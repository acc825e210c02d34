/*
 * Compares WAV files for automated audio tests, reporting any mismatch by throwing
 * AudioComparisonFailedException. The private check helpers turn a failed condition into that
 * exception, and checkArrayEquals also records the index of the first sample outside tolerance.
 * Every reader pulls frames in blocks of COMPARISON_BLOCK_LENGTH. computeVolumeAverages reduces a
 * file to per-block RMS values, which compareVolumeAverages compares in decibels.
 * compareSampleAccurate holds every sample to a fixed -90 dB bound, and compareWaveFiles feeds
 * each stereo frame pair to a StereoAudioComparer while optionally writing the per-sample
 * difference.
 */
package com.drarovan.base.testing.compare;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import com.github.psambit9791.wavfile.WavFile;
import com.github.psambit9791.wavfile.WavFileException;

public class WavCompareUtils {

  /**
   * Shared by every method here, so changing it alters the RMS block size and the frame ranges
   * printed when compareSampleAccurate fails.
   */
  public static int COMPARISON_BLOCK_LENGTH = 4096;

  /**
   * Simple assert-like system that allows a simple api to throw comparison exceptions.
   */
  private static void check(boolean b) throws AudioComparisonFailedException {
    if (!b)
      throw new AudioComparisonFailedException("Check condition failed");
  }

  private static void checkEquals(long a, long b) throws AudioComparisonFailedException {
    if (a != b)
      throw new AudioComparisonFailedException("values are not equal " + a + " != " + b);
  }

  private static void checkArrayEquals(double[] a, double[] b, double tolerance)
      throws AudioComparisonFailedException {
    // A length mismatch is reported with the default sample index of 0.
    if (a.length != b.length)
      throw new AudioComparisonFailedException("double array lengths not as expected");
    for (int i = 0, length = a.length; i < length; i++) {
      // For example, with a tolerance of 0.001, values 0.5 and 0.5015 differ by 0.0015, so the
      // exception is thrown carrying index i.
      if (Math.abs(a[i] - b[i]) > tolerance)
        throw new AudioComparisonFailedException(i, "double values not within tolerance");
    }
  }

  /**
   * Get a rough summary of the waveform as per-block RMS values for each channel. This is useful for making automated
   * comparisons.
   */
  public static double[][] computeVolumeAverages(WavFile wavFile) throws IOException, WavFileException,
      AudioComparisonFailedException {
    final int numChannels = wavFile.getNumChannels();
    double[][] block = new double[numChannels][COMPARISON_BLOCK_LENGTH];
    // Ceiling division, so a final partial block gets its own slot: 10000 frames gives 2 full
    // blocks plus 1808 leftover frames, which makes 3.
    final int blocks = (int) (wavFile.getNumFrames() / COMPARISON_BLOCK_LENGTH)
        + (wavFile.getNumFrames() % COMPARISON_BLOCK_LENGTH > 0 ? 1 : 0);
    double[][] rms = new double[numChannels][blocks];

    int b = 0;
    while (true) {
      // readFrames returns the number of frames actually read; the last block may be short, and 0
      // ends the loop.
      int N = wavFile.readFrames(block, COMPARISON_BLOCK_LENGTH);
      if (N == 0)
        break;
      for (int c = 0; c < numChannels; c++) {
        double sq = 0.0;
        for (int i = 0; i < N; i++) {
          double data = block[c][i];
          sq += data * data;
        }
        // Dividing by N rather than the block length keeps the RMS of a short final block, such as
        // 1808 frames, from being diluted.
        rms[c][b] = Math.sqrt(sq / N);
      }
      ++b;
    }
    // Confirms that the number of blocks read matches the count computed from the frame total.
    checkEquals(b, blocks);
    return rms;

  }

  /**
   * Convert decibels to linear scale.
   */
  public static double decibelToLinear(double db) {
    // For example, -90 dB gives 10^-4.5, which is about 3.16e-5.
    return Math.pow(10, db / 20.0);
  }

  public static double linearToDecibel(double x) {
    // A value of 0 yields negative infinity, because Math.log10(0) is negative infinity.
    return 20.0 * Math.log10(x);
  }

  public static boolean compareVolumeAverages(double[][] a, double[][] b, double tolerance)
      throws AudioComparisonFailedException {
    checkEquals(a.length, b.length);
    for (int channels = a.length, i = 0; i < channels; i++)
      checkEquals(a[i].length, b[i].length);
    final int channels = a.length;
    final int blocks = a[0].length;
    for (int c = 0; c < channels; c++) {
      checkEquals(blocks, a[c].length);
      checkEquals(blocks, b[c].length);
      for (int k = 0; k < blocks; k++) {
        // Converts both arrays to decibels in place, overwriting the caller's RMS values, so the
        // tolerance is measured in dB.
        a[c][k] = linearToDecibel(a[c][k]);
        b[c][k] = linearToDecibel(b[c][k]);
      }
      checkArrayEquals(a[c], b[c], tolerance);
    }
    return true;
  }

  private static boolean compareSampleAccurate(WavFile output, WavFile expected) throws IOException, WavFileException,
      AudioComparisonFailedException {
    final int numChannels = expected.getNumChannels();
    checkEquals(output.getNumChannels(), expected.getNumChannels());
    checkEquals(output.getNumFrames(), expected.getNumFrames());
    double[][] blockOutput = new double[numChannels][COMPARISON_BLOCK_LENGTH];
    double[][] blockExpected = new double[numChannels][COMPARISON_BLOCK_LENGTH];

    // About 3.16e-5 in linear terms, narrowed to float.
    final float MAX_ERROR = (float) decibelToLinear(-90.0);
    int b = 0;
    try {
      while (true) {
        int N = output.readFrames(blockOutput, COMPARISON_BLOCK_LENGTH);
        int N2 = expected.readFrames(blockExpected, COMPARISON_BLOCK_LENGTH);
        checkEquals(N, N2);
        if (N == 0)
          break;
        if (N < COMPARISON_BLOCK_LENGTH) {
          for (int c = 0; c < numChannels; c++) {
            // checkArrayEquals compares whole arrays, so the tail left over from the previous
            // block is zeroed in both to make it compare equal.
            Arrays.fill(blockOutput[c], N, COMPARISON_BLOCK_LENGTH, 0.0);
            Arrays.fill(blockExpected[c], N, COMPARISON_BLOCK_LENGTH, 0.0);
          }
        }
        for (int c = 0; c < numChannels; c++)
          checkArrayEquals(blockOutput[c], blockExpected[c], MAX_ERROR);
        ++b;
      }
    } catch (AudioComparisonFailedException e) {
      // b is the block being compared when the failure occurred; for example, b = 2 covers frames
      // 8192 to 12287.
      int start = b * COMPARISON_BLOCK_LENGTH;
      int end = (b + 1) * COMPARISON_BLOCK_LENGTH - 1;
      System.out.println("compareSampleAccurate failed when comparing block: " + b + " (" + start + "-" + end + ")");
      // The index is relative to the block, and it is 0 when the failure came from a length or
      // count check, so the printed frame is then the block start.
      Integer integer = e.getSampleIndex();
      System.out.println("frame: " + (start + integer));
      System.out.println("distance from end: " + (expected.getNumFrames() - (start + integer)));
      throw e;
    }
    // Requires at least one block, so a file with no frames fails the comparison.
    check(b > 0);
    return true;
  }

  public static void compareWaveFiles(File expectedFile, File outputFile, StereoAudioComparer comparer,
      WavFile diffWriter) throws IOException, WavFileException, AudioComparisonFailedException {
    // A missing file fails the comparison.
    if (!outputFile.exists() || !expectedFile.exists())
      throw new AudioComparisonFailedException("output or expected file does not exist");
    // Declared outside the try so the resource expressions can assign them and the body can use
    // them; the resources close in reverse order, expected first.
    final WavFile output;
    final WavFile expected;
    // WavFile is not AutoCloseable, so each file's close method is the resource, taken as it opens.
    try (Closeable closeOutput = (output = WavFile.openWavFile(outputFile))::close;
        Closeable closeExpected = (expected = WavFile.openWavFile(expectedFile))::close) {
      checkEquals(expected.getNumFrames(), output.getNumFrames());
      checkEquals(expected.getNumChannels(), output.getNumChannels());
      checkEquals(expected.getSampleRate(), output.getSampleRate());
      final int numChannels = expected.getNumChannels();
      // The loop below reads only channels 0 and 1 for the comparer.
      checkEquals(numChannels, 2); // only works for stereo files at the moment.
      checkEquals(output.getNumChannels(), expected.getNumChannels());
      checkEquals(output.getNumFrames(), expected.getNumFrames());
      double[][] blockOutput = new double[numChannels][COMPARISON_BLOCK_LENGTH];
      double[][] blockExpected = new double[numChannels][COMPARISON_BLOCK_LENGTH];
      double[][] diff = new double[numChannels][COMPARISON_BLOCK_LENGTH];

      int b = 0;
      // Counts frames across all blocks, so the comparer receives an absolute frame index that
      // starts at 0.
      int pos = 0;
      while (true) {
        int N = output.readFrames(blockOutput, COMPARISON_BLOCK_LENGTH);
        int N2 = expected.readFrames(blockExpected, COMPARISON_BLOCK_LENGTH);
        checkEquals(N, N2);
        if (N == 0)
          break;
        for (int i = 0; i < N; i++) {
          comparer.compare(pos, blockOutput[0][i], blockOutput[1][i], blockExpected[0][i], blockExpected[1][i]);
          diff[0][i] = blockOutput[0][i] - blockExpected[0][i];
          diff[1][i] = blockOutput[1][i] - blockExpected[1][i];
          pos++;
        }
        // Only the first N difference frames, output minus expected, are written; opening and
        // closing diffWriter is left to the caller.
        if (diffWriter != null)
          diffWriter.writeFrames(diff, N);
      }
    }
  }



}
