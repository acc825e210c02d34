package com.drarovan.base.testing.compare;

/**
 * The sample index is relative to the compared array, not the file; it stays 0 when none is given.
 */
public class AudioComparisonFailedException extends Exception {
  private final int mSampleIndex;

  public AudioComparisonFailedException(int sampleIndex, String message) {
    super(message);
    mSampleIndex = sampleIndex;
  }

  public AudioComparisonFailedException(String message) {
    this(0, message);
  }

  /**
   * Get the sample index associated with the failed comparison. This will only return non-zero if the constructor used
   * gives a non-zero sample index.
   */
  public int getSampleIndex() {
    return mSampleIndex;
  }
}
