/*
 * Adds text drawing to a scaled font, done through a command graphics output either horizontally
 * or vertically with a facing flag. It also gives lookups of a default command font and of a
 * target font for null outputs.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.ScaledFont;

interface AbstractRenderCommandScaledFont extends ScaledFont
{
  RenderCommandScaledFont getDefaultRenderCommandScaledFont();

  void drawText(
      RenderCommandGraphicsOutput g,
      double x,
      double y,
      String text,
      Color color);

  void drawVerticalText(
      RenderCommandGraphicsOutput g,
      double x,
      double y,
      String text,
      Color color,
      boolean isFacingLeft);

  ScaledFont getTargetScaledFontToUseForNullGraphicsOutput();
}
