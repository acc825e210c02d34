package com.drarovan.base.testing.compare;

/**
 * Interface to define sample-by-sample stereo audio comparisons
 */
public interface StereoAudioComparer {
  
  /**
   * pos counts frames from 0, so pos 0 marks the first frame of a comparison.
   */
  public void compare(int pos, double L, double R, double expectedL, double expectedR);


}
