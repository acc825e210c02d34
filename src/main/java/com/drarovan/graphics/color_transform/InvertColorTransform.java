/*
 * Replaces each colour channel with one minus its value, keeping alpha; one shared instance serves
 * all callers.
 */
package com.drarovan.graphics.color_transform;

import com.drarovan.base.util.MathUtils;

public class InvertColorTransform implements ColorTransform
{
  @Override
  public double[] transform(final double r, final double g, final double b, final double a)
  {
    double c[] = new double[4];
    // Results are clamped to 0..1, so 0.2 becomes 0.8 and an out-of-range 1.5 becomes 0.
    c[0] = MathUtils.pinToRange(1.0f - r, 0.0f, 1.0f);
    c[1] = MathUtils.pinToRange(1.0f - g, 0.0f, 1.0f);
    c[2] = MathUtils.pinToRange(1.0f - b, 0.0f, 1.0f);
    c[3] = a;
    return c;
  }

  public static InvertColorTransform getInstance()
  {
    return INSTANCE;
  }

  private static final InvertColorTransform INSTANCE = new InvertColorTransform();
}
