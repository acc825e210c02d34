package com.drarovan.base.testing.compare;

import com.drarovan.base.algorithm.MovingAverageFilter;
import com.drarovan.base.util.MathUtils;

/**
 * Standard stereo audio comparison that tracks exact, shift-one and moving average errors.
 */
public class StandardStereoAudioComparer implements StereoAudioComparer {
  
  /**
   * Window length for each of the four moving average filters.
   */
  private static final int MA_SIZE = 1024;
  private double mMaxErrorExactL;
  private double mMaxErrorExactR;
  private double mMaxErrorShiftOneL;
  private double mMaxErrorShiftOneR;
  private double mMaxErrorMovingAverageL;
  private double mMaxErrorMovingAverageR;
  private double mLastL, mLastR;
  private double mLastExpectedL, mLastExpectedR;

  /**
   * Records error metrics internally, based on simple comparisons.
   */
  @Override
  public void compare(int pos, double L, double R, double expectedL, double expectedR) {
    // Maxima and filter state carry over between calls and are never reset, so use one instance
    // per pair of files.
    mMaxErrorExactL = Math.max(mMaxErrorExactL, calcError(L, expectedL));
    mMaxErrorExactR = Math.max(mMaxErrorExactR, calcError(R, expectedR));
    
    // Output and expected signals each pass through their own filter, narrowed to float, before
    // their difference is taken.
    mMaxErrorMovingAverageL = Math.max(mMaxErrorMovingAverageL,
        calcError(mMovingAverageL.process((float) L), mMovingAverageExpectedL.process((float) expectedL)));
    mMaxErrorMovingAverageR = Math.max(mMaxErrorMovingAverageR,
        calcError(mMovingAverageR.process((float) R), mMovingAverageExpectedR.process((float) expectedR)));
    
    // At position 0 there is no previous sample, so the zero-initialised or leftover last values
    // are not used.
    if (pos > 0) {
      mMaxErrorShiftOneL = Math.max(mMaxErrorShiftOneL, calcShiftOneError(L, expectedL, mLastL, mLastExpectedL));
      mMaxErrorShiftOneR = Math.max(mMaxErrorShiftOneR, calcShiftOneError(R, expectedR, mLastR, mLastExpectedR));
    }
    mLastL = L;
    mLastR = R;
    mLastExpectedL = expectedL;
    mLastExpectedR = expectedR;
  }

  private double calcError(double value, double expected) {
    return Math.abs(value - expected);
  }

  /**
   * The shift-one error allows the expected value to shift one sample earlier or later, but the threshold is the
   * minimum possible error (usually smaller than {@link #calcError(double, double)}. This can be useful for some types
   * of audio comparison (for example, bandwidth limited delays), where a very small shift of 1 sample is generally
   * considered an acceptable error to account for numerical rounding errors.
   */
  private double calcShiftOneError(double value, double expected, double lastValue, double lastExpected) {
    // Each signal becomes the range spanned by its current and previous sample.
    double minExpected = Math.min(expected, lastExpected);
    double maxExpected = Math.max(expected, lastExpected);
    double minValue = Math.min(value, lastValue);
    double maxValue = Math.max(value, lastValue);
    // Example: expected 0.2 then 0.5 and output 0.6 then 0.7 do not overlap; the result is the gap
    // 0.6 - 0.5 = 0.1.
    if (minExpected <= maxValue && minValue <= maxExpected)
      // case where the ranges overlap: no error.
      return 0.0;
    // otherwise, return the smallest error between the closest values to each other.
    double error = Math.abs(minExpected - minValue);
    error = Math.min(error, Math.abs(minExpected - maxValue));
    error = Math.min(error, Math.abs(maxExpected - minValue));
    error = Math.min(error, Math.abs(maxExpected - maxValue));
    return error;
  }

  public double getMaxErrorExact() {
    return Math.max(mMaxErrorExactL, mMaxErrorExactR);
  }
  
  public double getMaxErrorExactDecibels() {
    return MathUtils.linearToDecibel(getMaxErrorExact());
  }

  public double getMaxErrorShiftOne() {
    return Math.max(mMaxErrorShiftOneL, mMaxErrorShiftOneR);
  }
  
  public double getMaxErrorShiftOneDecibels() {
    return MathUtils.linearToDecibel(getMaxErrorShiftOne());
  }

  public double getMaxErrorMovingAverage() {
    return Math.max(mMaxErrorMovingAverageL, mMaxErrorMovingAverageR);
  }
  
  public double getMaxErrorMovingAverageDecibels() {
    return MathUtils.linearToDecibel(getMaxErrorMovingAverage());
  }
  
  MovingAverageFilter mMovingAverageL = new MovingAverageFilter(MA_SIZE);
  MovingAverageFilter mMovingAverageR = new MovingAverageFilter(MA_SIZE);
  MovingAverageFilter mMovingAverageExpectedL = new MovingAverageFilter(MA_SIZE);
  MovingAverageFilter mMovingAverageExpectedR = new MovingAverageFilter(MA_SIZE);


}
