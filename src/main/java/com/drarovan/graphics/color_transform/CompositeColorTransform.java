/*
 * Chains several colour transforms into one, each applied to the previous one's output.
 */
package com.drarovan.graphics.color_transform;

public class CompositeColorTransform implements ColorTransform
{
  private final ColorTransform[] mTransforms;

  public CompositeColorTransform(final ColorTransform... transforms)
  {
    this.mTransforms = transforms;
  }

  @Override
  public double[] transform(final double r, final double g, final double b, final double a)
  {
    double c[] = new double[4];
    c[0] = r;
    c[1] = g;
    c[2] = b;
    c[3] = a;
    // Runs in array order and skips null entries; with no transforms the input values come back
    // unchanged in a new array.
    for (final ColorTransform transform : mTransforms)
    {
      if (transform != null)
      {
        c = transform.transform(c[0], c[1], c[2], c[3]);
      }
    }
    return c;
  }
}
