/*
 * Scales a composite font face by a base size and draws or measures text that may need several of
 * its font sources. For each source index a scaled font is created lazily at the base scale times
 * that source's relative scale, and it is cached per index. Text is split into runs of consecutive
 * code points that resolve to the same scaled font. Measuring adds up the advances of these runs,
 * and drawing places each run at the pen position left by the run before it. Font extents and the
 * default font always come from source 0.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.FontSet;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.PrimitiveIterator;
import java.util.function.BiConsumer;
import java.util.stream.IntStream;

class RenderCommandCompositeScaledFont implements AbstractRenderCommandScaledFont
{
  public RenderCommandCompositeScaledFont(RenderCommandCompositeFontFace fontFace, double scale, FontOptions options)
  {
    mCompositeFontFace = fontFace;
    mScale = scale;
    mFontOptions = options;
    mScaledFonts = new RenderCommandScaledFont[fontFace.getFontSet().getFontSourceCount()];
  }

  @Override
  public RenderCommandScaledFont getDefaultRenderCommandScaledFont()
  {
    return getScaledFontForFontSourceIndex(0);
  }

  @Override
  public FontFace getFontFace()
  {
    return mCompositeFontFace;
  }

  @Override
  public FontOptions getFontOptions()
  {
    return mFontOptions;
  }

  @Override
  public FontExtents getFontExtents()
  {
    return getScaledFontForFontSourceIndex(0).getFontExtents();
  }

  @Override
  public TextExtents getTextExtents(String text)
  {
    FontSet fontSet = mCompositeFontFace.getFontSet();
    // A non-negative index means a single source covers every code point, so the whole string is
    // measured with that one font.
    int fontSourceIndex = fontSet.getFontSourceIndexForAllCodePoints(text);
    if (fontSourceIndex >= 0)
    {
      RenderCommandScaledFont font = getScaledFontForFontSourceIndex(fontSourceIndex);
      return font.getTextExtents(text);
    }
    else
    {
      // Mixed text keeps source 0's extents and replaces only width and advanceX with the sum of
      // the run advances; runs advancing 12.5 and 7.0 give 19.5. If the sum is 0, source 0's
      // values are left as they are.
      TextExtents textExtents = getScaledFontForFontSourceIndex(0).getTextExtents(text);

      double width[] = {0};
      visitTextFontSegments(text, (font, s) -> {
        TextExtents extents = font.getTextExtents(s);
        width[0] += extents.getAdvanceX();
      });

      if (width[0] > 0.0)
      {
        textExtents.setWidth(width[0]);
        textExtents.setAdvanceX(width[0]);
      }

      return textExtents;
    }
  }

  /**
   * Null or empty text never calls the consumer. In other cases the consumer receives runs in text
   * order, and joined together they reproduce the text exactly.
   */
  public void visitTextFontSegments(String text, BiConsumer<RenderCommandScaledFont, String> consumer)
  {
    if (text == null || text.isEmpty())
    {
      return;
    }

    FontSet fontSet = mCompositeFontFace.getFontSet();

    int fontSourceIndex = fontSet.getFontSourceIndexForAllCodePoints(text);
    if (fontSourceIndex >= 0)
    {
      RenderCommandScaledFont font = getScaledFontForFontSourceIndex(fontSourceIndex);
      consumer.accept(font, text);
    }
    else
    {
      StringBuilder sb = new StringBuilder(text.length());
      // Iterates by code point instead of by char, so a surrogate pair is kept whole and is
      // resolved as one character.
      IntStream codePoints = text.codePoints();
      PrimitiveIterator.OfInt iter = codePoints.iterator();
      RenderCommandScaledFont lastFont = null;
      while (iter.hasNext())
      {
        int codepoint = iter.nextInt();
        fontSourceIndex = fontSet.getFontSourceIndexForCodePoint(codepoint);
        RenderCommandScaledFont font = getScaledFontForFontSourceIndex(fontSourceIndex);
        assert GraphicsCoreProject.nick(font != null);

        // Identity comparison is enough because each source index always returns the same cached
        // scaled font. If A and B map to source 0, C to 1 and D to 0, then "ABCD" yields ("AB",
        // font 0), ("C", font 1) and ("D", font 0).
        if (font != lastFont)
        {
          if (sb.length() > 0)
          {
            assert GraphicsCoreProject.claes(lastFont != null);
            consumer.accept(lastFont, sb.toString());
            sb.setLength(0);
          }

          lastFont = font;
        }

        sb.appendCodePoint(codepoint);
      }

      // Flushes the last run, which the loop only emits when the font changes.
      if (sb.length() > 0)
      {
        consumer.accept(lastFont, sb.toString());
      }
    }
  }

  public RenderCommandScaledFont getScaledFontForFontSourceIndex(int fontSourceIndex)
  {
    // Created on first use at mScale times the source's relative scale, so a base scale of 12 and
    // a relative scale of 0.5 give 6.
    RenderCommandScaledFont font = mScaledFonts[fontSourceIndex];
    if (font == null)
    {
      RenderCommandFontFace fontFace = mCompositeFontFace.getFontFaceForFontSourceIndex(fontSourceIndex);
      double relativeScale = mCompositeFontFace.getFontSet().getFontSourceAt(fontSourceIndex).getRelativeScale();
      font = fontFace.createScaledFont(mScale * relativeScale, mFontOptions);
      mScaledFonts[fontSourceIndex] = font;
    }

    assert GraphicsCoreProject.nick(font != null);
    return font;
  }

  @Override
  public void dispose()
  {
    // Disposes only the scaled fonts created here; the composite face and its loaded faces are
    // left to the face's own dispose().
    for (int i = 0; i < mScaledFonts.length; i++)
    {
      RenderCommandScaledFont font = mScaledFonts[i];
      mScaledFonts[i] = null;
      if (font != null)
      {
        font.dispose();
      }
    }
  }

  @Override
  public void drawText(RenderCommandGraphicsOutput g, double x0, double y, String text, Color color)
  {
    // Held in a one-element array so the lambda can move the pen; each run starts where the
    // previous run's advanceX ended.
    double x[] = {x0};
    visitTextFontSegments(text, (font, s) -> {
      g.setCurrentRenderCommandScaledFont(font);
      g.drawTextImpl(x[0], y, s, color);
      TextExtents textExtents = font.getTextExtents(s);
      x[0] += textExtents.getAdvanceX();
    });

    // The runs switched the output's current font, so it is set back to source 0's scaled font
    // afterwards, even when the text was empty.
    g.setCurrentRenderCommandScaledFont(getDefaultRenderCommandScaledFont());
  }

  @Override
  public void drawVerticalText(RenderCommandGraphicsOutput g, double x, double y0, String text, Color color, boolean down)
  {
    double y[] = {y0};
    visitTextFontSegments(text, (font, s) -> {
      g.setCurrentRenderCommandScaledFont(font);
      g.drawVerticalTextImpl(x, y[0], s, color, down);
      TextExtents textExtents = font.getTextExtents(s);
      // Each segment moves y along the text direction by its horizontal advance.
      y[0] += down ? textExtents.getAdvanceX() : -textExtents.getAdvanceX();
    });

    g.setCurrentRenderCommandScaledFont(getDefaultRenderCommandScaledFont());
  }

  @Override
  public ScaledFont getTargetScaledFontToUseForNullGraphicsOutput()
  {
    return getDefaultRenderCommandScaledFont().getTargetScaledFontToUseForNullGraphicsOutput();
  }

  private final RenderCommandCompositeFontFace mCompositeFontFace;
  private final double mScale;
  private final FontOptions mFontOptions;
  private final RenderCommandScaledFont[] mScaledFonts;
}
