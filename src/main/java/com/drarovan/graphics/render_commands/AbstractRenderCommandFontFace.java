package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;

interface AbstractRenderCommandFontFace extends FontFace
{
  RenderCommandFontFace getDefaultRenderCommandFontFace();

  /**
   * Returns the render-command scaled font, so callers get it without casting.
   */
  AbstractRenderCommandScaledFont createScaledFont(
          final double pxSize,
          final FontOptions fontOptions);

  FontFace getTargetFontFaceToUseForNullGraphicsOutput();
}
