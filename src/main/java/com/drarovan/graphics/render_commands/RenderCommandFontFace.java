/*
 * Wraps one target FontFace that is registered with the server and serves as its own default face.
 * It also acts as the leaf face inside a composite. Scaled fonts are built by asking the target
 * graphics system for a target scaled font at the requested scale, then wrapping that font in a
 * RenderCommandScaledFont tied to this face.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.ScaledFont;

class RenderCommandFontFace extends RenderCommandClientSideResource<FontFace> implements AbstractRenderCommandFontFace
{
  public RenderCommandFontFace(RenderCommandGraphicsSystem graphicsSystem, FontFace targetFontFace)
  {
    super(graphicsSystem, targetFontFace);
    mTargetResource = targetFontFace;
  }

  @Override
  public String getName()
  {
    return mTargetResource.getName();
  }

  @Override
  public RenderCommandScaledFont createScaledFont(double scale, FontOptions fontOptions)
  {
    // Every call creates a new target scaled font; nothing is cached at this level.
    ScaledFont targetScaledFont = getGraphicsSystem().getTargetGraphicsSystem().createScaledFont(mTargetResource, scale);
    return new RenderCommandScaledFont(this, targetScaledFont);
  }

  @Override
  public RenderCommandFontFace getDefaultRenderCommandFontFace()
  {
    return this;
  }

  public FontFace getTargetResource()
  {
    return mTargetResource;
  }

  @Override
  public FontFace getTargetFontFaceToUseForNullGraphicsOutput()
  {
    return mTargetResource;
  }

  private final FontFace mTargetResource;
}
