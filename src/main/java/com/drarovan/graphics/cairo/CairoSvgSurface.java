/*
 * Opens a native surface for a file path sized in points and hands its pointer to the shared
 * surface base.
 */
package com.drarovan.graphics.cairo;

import java.io.File;

public class CairoSvgSurface extends CairoSurface
{
  static
  {
    CairoGraphicsOutput.loadLibrary();
  }

  public CairoSvgSurface(final CairoGraphicsSystem graphicsSystem, final File file,
      final double widthPt, final double heightPt)
  {
    super(graphicsSystem, create(file.getPath(), widthPt, heightPt));
  }

  private static native long create(String path, double widthPt, double heightPt)
      throws CairoException;
}
