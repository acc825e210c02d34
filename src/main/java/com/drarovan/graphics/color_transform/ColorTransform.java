/*
 * Maps r, g, b, a doubles to a four-element array; transformColor applies it to a Color and
 * rebuilds a Color from the result in the same order.
 */
package com.drarovan.graphics.color_transform;

import com.drarovan.base.color.Color;

public interface ColorTransform
{
  double[] transform(double r, double g, double b, double a);

  default Color transformColor(Color color)
  {
    double rgba[] = transform(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    return new Color(rgba[0], rgba[1], rgba[2], rgba[3]);
  }
}
