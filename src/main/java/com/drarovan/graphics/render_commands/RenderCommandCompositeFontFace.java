/*
 * Presents the multi-source font set as a single font face, where each source in the set is backed
 * by its own RenderCommandFontFace. The face for a source is loaded through the FontFaceLoader on
 * first request and cached in an array indexed by source position. A code point is served by
 * whichever source the FontSet picks for it, and source 0 acts as the default face. Disposing
 * unloads every face that was loaded so far and empties the cache.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontFaceLoader;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.FontSet;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.IOException;

class RenderCommandCompositeFontFace implements AbstractRenderCommandFontFace
{
  public RenderCommandCompositeFontFace(RenderCommandGraphicsSystem graphicsSystem, FontSet fontSet, FontFaceLoader fontFaceLoader)
    throws IOException
  {
    mGraphicsSystem = graphicsSystem;
    mFontSet = fontSet;
    mFontFaceLoader = fontFaceLoader;
    // One slot per font source, all null until that source is first requested; valid indices run
    // from 0 to getFontSourceCount() - 1.
    mLoadedFontFaces = new RenderCommandFontFace[fontSet.getFontSourceCount()];
    assert GraphicsCoreProject.nick(fontSet.getFontSourceCount() > 1);
  }

  public RenderCommandGraphicsSystem getGraphicsSystem()
  {
    return mGraphicsSystem;
  }

  public FontSet getFontSet()
  {
    return mFontSet;
  }

  @Override
  public RenderCommandFontFace getDefaultRenderCommandFontFace()
  {
    return getFontFaceForFontSourceIndex(0);
  }

  @Override
  public void dispose()
  {
    for (int i = 0; i < mLoadedFontFaces.length; i++)
    {
      RenderCommandFontFace fontFace = mLoadedFontFaces[i];
      // The slot is cleared before unloading, so a later request for that index loads the face
      // again instead of returning the unloaded one.
      mLoadedFontFaces[i] = null;
      if (fontFace != null)
      {
        mFontFaceLoader.unloadFontFace(fontFace);
      }
    }
  }

  @Override
  public String getName()
  {
    return mFontSet.getName();
  }

  public RenderCommandFontFace getFontFaceForCodePoint(int codePoint)
  {
    int index = mFontSet.getFontSourceIndexForCodePoint(codePoint);
    return getFontFaceForFontSourceIndex(index);
  }

  public RenderCommandFontFace getFontFaceForFontSourceIndex(int index)
  {
    // On a miss the face is loaded and cached, so later calls with the same index return the same
    // object. A loader IOException is logged and rethrown as an unchecked Error, which means
    // callers never handle a checked exception here. The loader's result must be a
    // RenderCommandFontFace, or the cast fails.
    RenderCommandFontFace fontFace = mLoadedFontFaces[index];
    if (fontFace == null)
    {
      String location = mFontSet.getFontSourceAt(index).getLocation();
      try
      {
        fontFace = (RenderCommandFontFace) mFontFaceLoader.loadFontFace(location, mGraphicsSystem);
        mLoadedFontFaces[index] = fontFace;
      }
      catch (IOException e)
      {
        String msg = "Error loading font face from file " + location;
        GraphicsCoreProject.LOG.error(msg, e);
        throw new Error(msg, e);
      }
    }

    assert GraphicsCoreProject.nick(fontFace != null);
    return fontFace;
  }

  @Override
  public RenderCommandCompositeScaledFont createScaledFont(double scale, FontOptions options)
  {
    return new RenderCommandCompositeScaledFont(this, scale, options);
  }

  @Override
  public FontFace getTargetFontFaceToUseForNullGraphicsOutput()
  {
    // Resolves through source 0, which loads that face if it has not been loaded yet.
    return getDefaultRenderCommandFontFace().getTargetResource();
  }

  private final RenderCommandGraphicsSystem mGraphicsSystem;
  private final FontSet mFontSet;
  private final FontFaceLoader mFontFaceLoader;

  private final RenderCommandFontFace[] mLoadedFontFaces;
}
