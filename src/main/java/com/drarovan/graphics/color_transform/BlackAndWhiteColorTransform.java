/*
 * Maps a colour to gray by a weighted sum of red, green and blue, leaving alpha unchanged; one
 * shared instance serves all callers.
 */
package com.drarovan.graphics.color_transform;

import com.drarovan.base.util.MathUtils;

public class BlackAndWhiteColorTransform implements ColorTransform
{
  @Override
  public double[] transform(final double r, final double g, final double b, final double a)
  {
    double c[] = new double[4];
    // The weights sum to one, so pure red (1,0,0) gives about 0.3 in every channel.
    double luminance = MathUtils.pinToRange(0.3f * r + 0.59f * g + 0.11f * b, 0, 1);
    c[0] = luminance;
    c[1] = luminance;
    c[2] = luminance;
    c[3] = a;
    return c;
  }

  public static BlackAndWhiteColorTransform getInstance()
  {
    return INSTANCE;
  }

  private static final BlackAndWhiteColorTransform INSTANCE =
      new BlackAndWhiteColorTransform();
}
