/*
 * Font face made of several font sources from a FontSet, with at least two expected. The
 * CairoFontFace for each source index is loaded on first request through the FontFaceLoader and
 * cached in an array with one slot per source, so each source is loaded at most once until
 * dispose. Code points are mapped to a source index by the FontSet. Index 0 serves as the default
 * face. Scaled fonts come from CairoCompositeScaledFont, which reads its faces back through this
 * class.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.graphics.FontFaceLoader;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.FontSet;
import com.drarovan.projects.CairoGraphicsProject;

import java.io.IOException;

class CairoCompositeFontFace extends AbstractCairoFontFace {
  private final CairoGraphicsSystem mGraphicsSystem;
  private final FontSet mFontSet;
  private final FontFaceLoader mFontFaceLoader;
  private final CairoFontFace[] mLoadedFontFaces;

  public CairoCompositeFontFace(CairoGraphicsSystem graphicsSystem, FontSet fontSet, FontFaceLoader fontFaceLoader) throws IOException {
    mGraphicsSystem = graphicsSystem;
    mFontSet = fontSet;
    mFontFaceLoader = fontFaceLoader;
    mLoadedFontFaces = new CairoFontFace[fontSet.getFontSourceCount()];

    assert CairoGraphicsProject.nick(fontSet.getFontSourceCount() > 1);
  }

  public CairoGraphicsSystem getGraphicsSystem() {
    return mGraphicsSystem;
  }

  public FontSet getFontSet() {
    return mFontSet;
  }

  @Override
  CairoFontFace getDefaultCairoFontFace() {
    return getFontFaceForFontSourceIndex(0);
  }

  @Override
  public void dispose() {
    // Each slot is cleared before its face is unloaded, so a later lookup loads the face again
    // instead of returning an unloaded one.
    for (int i = 0; i < mLoadedFontFaces.length; i++) {
      CairoFontFace fontFace = mLoadedFontFaces[i];
      mLoadedFontFaces[i] = null;
      if (fontFace != null) {
        mFontFaceLoader.unloadFontFace(fontFace);
      }
    }
  }

  @Override
  public String getName() {
    return mFontSet.getName();
  }

  public CairoFontFace getFontFaceForCodePoint(int codePoint) {
    int index = mFontSet.getFontSourceIndexForCodePoint(codePoint);
    return getFontFaceForFontSourceIndex(index);
  }

  /**
   * Loads lazily and caches by index; the index must lie within the FontSet's source count. A load
   * failure is logged and rethrown as an unchecked Error, so callers such as
   * getFontFaceForCodePoint declare no IOException.
   */
  public CairoFontFace getFontFaceForFontSourceIndex(int index) {
    CairoFontFace fontFace = mLoadedFontFaces[index];
    if (fontFace == null) {
      String location = mFontSet.getFontSourceAt(index).getLocation();
      try {
        fontFace = (CairoFontFace) mFontFaceLoader.loadFontFace(location, mGraphicsSystem);
        mLoadedFontFaces[index] = fontFace;
      } catch (IOException e) {
        String msg = "Error loading font face from file " + location;
        CairoGraphicsProject.LOG.error(msg, e);
        throw new Error(msg, e);
      }
    }
    assert CairoGraphicsProject.nick(fontFace != null);
    return fontFace;
  }

  @Override
  CairoCompositeScaledFont createScaledFont(double scale, FontOptions options) {
    // The options must be CairoFontOptions, or the cast throws ClassCastException.
    return new CairoCompositeScaledFont(this, scale, (CairoFontOptions) options);
  }
}
