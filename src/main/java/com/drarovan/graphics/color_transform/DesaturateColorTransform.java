/*
 * Blends each colour channel toward its gray luminance by a fixed amount, keeping alpha.
 */
package com.drarovan.graphics.color_transform;

import com.drarovan.base.util.MathUtils;

public class DesaturateColorTransform implements ColorTransform
{
  private final double mAmount;

  public DesaturateColorTransform(final double saturationPosition)
  {
    mAmount = saturationPosition;
  }

  @Override
  public double[] transform(final double r, final double g, final double b, final double a)
  {
    double c[] = new double[4];
    double luminance = MathUtils.pinToRange(0.3f * r + 0.59f * g + 0.11f * b, 0, 1);
    // Amount 0 keeps the input and 1 gives full gray; with 0.5 and pure red, luminance 0.3 yields
    // 0.65, 0.15, 0.15.
    c[0] = luminance * mAmount + (1.0f - mAmount) * r;
    c[1] = luminance * mAmount + (1.0f - mAmount) * g;
    c[2] = luminance * mAmount + (1.0f - mAmount) * b;
    c[3] = a;
    return c;
  }
}
