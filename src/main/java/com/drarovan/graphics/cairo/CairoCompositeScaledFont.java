/*
 * Scaled font over a composite face that picks, per run of text, the source font that can render
 * it. It builds one CairoScaledFont per source index on first use, sized by this font's scale
 * times the source's relative scale. Measuring and drawing both go through visitTextFontSegments,
 * which splits text into consecutive runs that share a font. The draw methods move the pen by each
 * run's advance and finish by setting the output's current font back to the default.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.FontFace;
import com.drarovan.graphics.FontOptions;
import com.drarovan.graphics.FontSet;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.CairoGraphicsProject;

import java.util.PrimitiveIterator;
import java.util.function.BiConsumer;
import java.util.stream.IntStream;

class CairoCompositeScaledFont extends AbstractCairoScaledFont {
  private final CairoCompositeFontFace mCompositeFontFace;
  private final double mScale;
  private final CairoFontOptions mFontOptions;
  private final CairoScaledFont[] mScaledFonts;

  public CairoCompositeScaledFont(CairoCompositeFontFace fontFace, double scale, CairoFontOptions options) {
    mCompositeFontFace = fontFace;
    mScale = scale;
    mFontOptions = options;
    mScaledFonts = new CairoScaledFont[fontFace.getFontSet().getFontSourceCount()];
  }

  @Override
  CairoScaledFont getDefaultCairoScaledFont() {
    return getScaledFontForFontSourceIndex(0);
  }

  @Override
  public FontFace getFontFace() {
    return mCompositeFontFace;
  }

  @Override
  public FontOptions getFontOptions() {
    return mFontOptions;
  }

  @Override
  public FontExtents getFontExtents() {
    return getScaledFontForFontSourceIndex(0).getFontExtents();
  }

  @Override
  public TextExtents getTextExtents(String text) {
    FontSet fontSet = mCompositeFontFace.getFontSet();

    int fontSourceIndex = fontSet.getFontSourceIndexForAllCodePoints(text);
    if (fontSourceIndex >= 0) {
      CairoScaledFont font = getScaledFontForFontSourceIndex(fontSourceIndex);
      return font.getTextExtents(text);
    }

    TextExtents textExtents = getScaledFontForFontSourceIndex(0).getTextExtents(text);

    // Walk through all segments and add the advanceX of all
    final double[] width = { 0 };
    visitTextFontSegments(text, (font, s) -> {
      final TextExtents subExtents = font
        .getTextExtents(s);
      width[0] += subExtents.getAdvanceX();
      });
    if (width[0] > 0) {
      textExtents.setWidth(width[0]);
      textExtents.setAdvanceX(width[0]);
    }

    return textExtents;
  }

  /**
   * Null or empty text visits nothing. Text a single source fully covers is passed whole.
   * Otherwise code points are grouped, so surrogate pairs stay together. For example, if the first
   * two code points map to index 0 and the third to index 1, the consumer gets the first two with
   * font 0, then the third with font 1.
   */
  public void visitTextFontSegments(String text, BiConsumer<CairoScaledFont, String> consumer) {
    if (text == null || text.isEmpty()) {
      return;
    }
    FontSet fontSet = mCompositeFontFace.getFontSet();

    int fontSourceIndex = fontSet.getFontSourceIndexForAllCodePoints(text);
    if (fontSourceIndex >= 0) {
      CairoScaledFont font = getScaledFontForFontSourceIndex(fontSourceIndex);
      consumer.accept(font, text);
      return;
    }
    StringBuilder sb = new StringBuilder(text.length());
    IntStream codePoints = text.codePoints();
    PrimitiveIterator.OfInt iterator = codePoints.iterator();
    CairoScaledFont lastFont = null;
    while (iterator.hasNext()) {
      int codepoint = iterator.nextInt();

      fontSourceIndex = fontSet.getFontSourceIndexForCodePoint(codepoint);
      CairoScaledFont font = getScaledFontForFontSourceIndex(fontSourceIndex);
      assert CairoGraphicsProject.nick(font != null);

      // Comparing by reference is enough because each index caches one font object, so equal
      // indices give the same instance.
      if (font != lastFont) {
        if (sb.length() > 0) {
          assert CairoGraphicsProject.claes(lastFont != null);
          consumer.accept(lastFont, sb.toString());
          sb.setLength(0);
        }
        lastFont = font;
      }

      sb.appendCodePoint(codepoint);
    }
    
    // The last run has no font change after it, so it is flushed after the loop.
    if (sb.length() > 0) {
      consumer.accept(lastFont, sb.toString());
    }
  }

  /**
   * Example: with a scale of 12 and a relative scale of 0.9, the source's font is created at 10.8.
   */
  public CairoScaledFont getScaledFontForFontSourceIndex(int fontSourceIndex) {
    CairoScaledFont font = mScaledFonts[fontSourceIndex];
    if (font == null) {
      CairoFontFace fontFace = mCompositeFontFace.getFontFaceForFontSourceIndex(fontSourceIndex);
      double relativeScale = mCompositeFontFace.getFontSet().getFontSourceAt(fontSourceIndex).getRelativeScale();
      font = fontFace.createScaledFont(mScale * relativeScale, mFontOptions);
      mScaledFonts[fontSourceIndex] = font;
    }
    assert CairoGraphicsProject.nick(font != null);
    return font;
  }

  @Override
  public void dispose() {
    // Only this font's scaled fonts are disposed; the composite face and its loaded faces are left
    // alone.
    for (int i = 0; i < mScaledFonts.length; i++) {
      CairoScaledFont font = mScaledFonts[i];
      mScaledFonts[i] = null;
      if (font != null) {
        font.dispose();
      }
    }
  }

  @Override
  void drawText(CairoGraphicsOutput g, double x0, double y, String text, double red, double green, double blue, double alpha, int scale) {
    // A one-element array holds the pen position because the lambda may only capture effectively
    // final locals. Each run draws with its own font and then advances x by that run's advanceX.
    final double x[] = { x0 };
    visitTextFontSegments(text, (font, s) -> {
      g.setCurrentCairoScaledFont(font);
      g.drawTextImpl(x[0], y, s, red, green, blue, alpha, scale);

        final TextExtents textExtents = font.getTextExtents(s);
        x[0] += textExtents.getAdvanceX();
        });
      // Runs switch the output's current font, so it is reset to the default font here.
      g.setCurrentCairoScaledFont(getDefaultCairoScaledFont());
    }

  @Override
  protected void drawVerticalText(CairoGraphicsOutput g, final double x, final double y0, final String text, final Color color, final boolean down, final int scaling) {
    // The same one-element holder pattern as in drawText, here for the y position.
    final double y[] = { y0 };
    visitTextFontSegments(text, (font, s) -> {
      g.setCurrentCairoScaledFont(font);
      g.drawVerticalTextImpl(x, y[0], s, color, down, scaling);

        TextExtents textExtents = font.getTextExtents(s);

        // The segment advance is added to y when drawing down and subtracted otherwise.
        y[0] += down ? textExtents.getAdvanceX() : -textExtents.getAdvanceX();
        });
      // As in drawText, the output's current font is restored to the default after the runs are
      // drawn.
      g.setCurrentCairoScaledFont(getDefaultCairoScaledFont());
    }
}
