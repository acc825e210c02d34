/*
 * Raises each colour channel to a fixed power, keeping alpha.
 */
package com.drarovan.graphics.color_transform;

public class GammaColorTransform implements ColorTransform
{
  private final double mGamma;

  public GammaColorTransform(final double gamma)
  {
    mGamma = gamma;
  }

  @Override
  public double[] transform(final double r, final double g, final double b, final double a)
  {
    double c[] = new double[4];
    // With gamma 2, a channel of 0.5 becomes 0.25; gamma 1 leaves values unchanged.
    c[0] = Math.pow(r, mGamma);
    c[1] = Math.pow(g, mGamma);
    c[2] = Math.pow(b, mGamma);
    c[3] = a;
    return c;
  }
}
