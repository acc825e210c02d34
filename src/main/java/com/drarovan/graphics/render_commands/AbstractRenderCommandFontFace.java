package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;

interface AbstractRenderCommandFontFace extends FontFace
{
  RenderCommandFontFace getDefaultRenderCommandFontFace();

  /**
   * Narrowed return type, so callers get the render-command scaled font without casting.
   */
  @Override
  AbstractRenderCommandScaledFont createScaledFont(
          final double pxSize,
          final FontOptions fontOptions);

  FontFace getTargetFontFaceToUseForNullGraphicsOutput();
}
