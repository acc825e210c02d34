/*
 * A text label widget: the static factories create and initialize an instance, then set its text
 * (a fixed string, or linked to a StringValue through automate) and optionally a font style and
 * color style from the widget's theme. The ScaledFont in mFont is resolved from the display when
 * the label is attached, and again when the font style or layout scaling factor changes; each of
 * these invalidates layout. Both painting and preferred-size measurement pass the text through the
 * optional text modifier. Text changes invalidate layout and repaint, while color changes only
 * repaint.
 */
package com.drarovan.widget.base;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.StringValue;
import com.drarovan.graphics.FontExtents;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.ScaledFont;
import com.drarovan.graphics.TextExtents;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ITextLabelWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;

import java.util.function.UnaryOperator;

/**
 * Implements LayoutScalingFactorListener so the scaled font can be resolved again when the
 * top-level widget's scaling changes.
 */
public class TextLabelWidget extends TextLabelWidgetBase implements ITextLabelWidget, LayoutScalingFactorListener
{
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Creation
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------
  
  public static TextLabelWidget create()
  {
    // Every other factory below goes through this method, directly or through another factory, so
    // each label is constructed, initialized and finished by afterConstruction before any text or
    // style is applied.
    TextLabelWidget result = new TextLabelWidget();
    
    result.initTextLabelWidget();
    
    result.afterConstruction();
    
    // The invariant check sits inside an assert, so it only runs when assertions are enabled.
    assert GuiToolkitCoreProject.nick(result.isInvariantValid());
    
    return result;
  }
  
  public static TextLabelWidget create(String text)
  {
    TextLabelWidget result = create();
    
    result.setText(text);
    
    return result;
  }
  
  /**
   * Key-based variant; the overload taking a describable object is not deprecated.
   */
  @Deprecated
  public static TextLabelWidget createLocalized(String key)
  {
    TextLabelWidget result = create();
    
    result.localizeWithKey(key);
    
    return result;
  }
  
  public static TextLabelWidget createLocalized(Object describable)
  {
    TextLabelWidget result = create();
    
    result.localize(describable);
    
    return result;
  }
  
  public static TextLabelWidget createLocalized(Object describable, ColorStyle colorStyle)
  {
    TextLabelWidget result  = create();
    result.localize(describable);
    result.setTextColorStyle(colorStyle);
    return result;
  }  
  
  public static TextLabelWidget createLight(String text)
  {
    TextLabelWidget result = create();
    
    result.setText(text);
    // The color style is looked up through this label's own color theme, which is why styling
    // happens only after create() has returned an initialized widget.
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());
    
    return result;
  }
  
  public static TextLabelWidget create(String text, ColorStyle colorStyle)
  {
    TextLabelWidget result = create();
    
    result.setText(text);
    result.setTextColorStyle(colorStyle);
    
    return result;
  }

  public static TextLabelWidget create(StringValue text, ColorStyle colorStyle)
  {
    TextLabelWidget result = create();

    // Unlike the String overloads, the text attribute is handed to automate together with the
    // given value instead of being set once.
    automate(result.getTextAttribute(), text);
    result.setTextColorStyle(colorStyle);
    
    return result;
  }

  public static TextLabelWidget createBoldLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getBoldFontStyle());
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());
    
    return result;
  }
  
  public static TextLabelWidget createBoldLight(StringValue text)
  {
    TextLabelWidget result = create();

    automate(result.getTextAttribute(), text);
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getBoldFontStyle());
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());
    
    return result;
  }

  public static TextLabelWidget createBoldSmallerLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getBoldSmallerFontStyle());
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());

    return result;
  }
  public static TextLabelWidget createBoldSmallerSubtleLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getBoldSmallerFontStyle());
    result.setTextColorStyle(result.getColorTheme().getSubtleLightTextColor());

    return result;
  }
  
  public static TextLabelWidget createTinyLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getTinyFontStyle());
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());

    return result;
  }
  
  public static TextLabelWidget createMediumLight(StringValue text)
  {
    TextLabelWidget result = create();

    automate(result.getTextAttribute(), text);
    result.setTextColorStyle(result.getColorTheme().getMediumLightTextColor());
    
    return result;
  }

  public static TextLabelWidget createMediumLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    result.setTextColorStyle(result.getColorTheme().getMediumLightTextColor());
    
    return result;
  }

  public static TextLabelWidget createSubtleLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    result.setTextColorStyle(result.getColorTheme().getSubtleLightTextColor());
    
    return result;
  }
  
  public static TextLabelWidget createSubtleLight(StringValue text)
  {
    TextLabelWidget result = create();
    automate(result.getTextAttribute(), text);
    result.setTextColorStyle(result.getColorTheme().getSubtleLightTextColor());
    return result;
  }
  
  public static TextLabelWidget createItalicSubtleLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    result.setTextColorStyle(result.getColorTheme().getSubtleLightTextColor());
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getItalicFontStyle());
    
    return result;
  }
  
  public static TextLabelWidget createTitleLight(String text)
  {
    TextLabelWidget result = create();
    
    result.setText(text);
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getTitleFontStyle());
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());
    
    return result;
  }

  public static TextLabelWidget createLargeTitleLight(String text)
  {
    TextLabelWidget result = create();

    result.setText(text);
    // The large title variant uses the dashboard tab title style from the font theme.
    result.setFontStyle(result.getWidgetTheme().getFontTheme().getDashboardTabTitleStyle());
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());

    return result;
  }

  public static TextLabelWidget createDark(String text)
  {
    TextLabelWidget result = create();
    
    result.setText(text);
    result.setTextColorStyle(result.getColorTheme().getDarkTextColor());
    
    return result;
  }
  
  public static TextLabelWidget createLight(StringValue text)
  {
    // Reuses create(StringValue) and then replaces its color style with the light text color.
    TextLabelWidget result = create(text);
    
    result.setTextColorStyle(result.getColorTheme().getLightTextColor());
    
    return result;
  }

  public static TextLabelWidget create(StringValue text)
  {
    TextLabelWidget result = create();
    
    automate(result.getTextAttribute(), text);
    
    return result;
  }
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // State
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------
  
  protected float mTextOffsetTop = 0.0f;
  /**
   * Offsets added to the text origin in paintWidget; with both at zero the text's left edge sits
   * at x 0 and its baseline at the font ascent.
   */
  protected float mTextOffsetLeft = 0.0f;
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Initialization
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------
  
  protected final void initTextLabelWidget()
  {
    initWidget();
    
    // The text color starts as TRANSPARENT, which paintWidget treats as "no computed color" and so
    // falls back to the color style.
    initTextLabelWidgetProperties(Color.TRANSPARENT);
  }
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Construction
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------
  
  protected TextLabelWidget()
  {
  }
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Drawing
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------
  
  @Override
  public boolean isOpaque()
  {
    // Only glyphs are drawn and no background is filled, so the label never reports itself as
    // opaque.
    return false;
  }

  protected Orientation getTextOrientation()
  {
    // Subclasses can override this; a non-horizontal orientation makes calculatePreferredSize swap
    // width and height.
    return Orientation.HORIZONTAL;
  }
  
  @Override
  protected boolean canPaintWithOpacityDirectly()
  {
    // Returning true fits paintWidget, which applies the widget opacity itself by alpha-blending
    // it into the text color.
    return true;
  }

  @Override
  public void paintWidget(GraphicsOutput g)
  {
    // An empty string after modification skips all drawing, including font setup.
    String text = modify(getTextToPaint());
    if (!text.isEmpty())
    {
      // If we have a computed text color use that, otherwise if we have an assigned color style
      // use that color, otherwise we get the default color style from our widget theme and use that.
      Color c = (mTextColor != null && !mTextColor.equals(Color.TRANSPARENT)) ? mTextColor :
                    (mTextColorStyle != null) ? mTextColorStyle.getColor(this) :
                        getWidgetTheme().getColorStyles().getDefaultTextColor().getColor(this);
      
      g.setScaledFont(mFont);

      FontExtents fontExtents = mFont.getFontExtents();

      final double x = mTextOffsetLeft;
      // drawText's y is treated as the baseline, so adding the ascent puts the top of the line at
      // the offset; e.g. offset 0 and ascent 12 give a baseline at y 12.
      final double y = mTextOffsetTop + fontExtents.getAscent();
      // The widget's opacity is multiplied into the color's alpha here rather than through a
      // separate opacity layer.
      g.drawText(x, y, text, c.alphaBlend((float)getOpacity()));
    }
  }
  
  protected String getTextToPaint()
  {
    // Hook for subclasses that paint a different string than the stored text; the caller applies
    // the modifier afterwards.
    return mText;
  }
  
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Text
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  protected void textChanged(String oldValue)
  {
    super.textChanged(oldValue);
    
    // New text can change the preferred size, so layout is invalidated before the repaint is
    // requested.
    invalidateLayout();
    repaint();
  }
  
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Text Color
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------
  
  @Override
  protected void textColorChanged(Color oldValue)
  {
    super.textColorChanged(oldValue);
    
    // A color change affects only pixels, not size, so no layout invalidation is needed.
    repaint();
  }

  @Override
  protected void textColorStyleChanged(ColorStyle oldValue)
  {
    super.textColorStyleChanged(oldValue);
    
    repaint();
  }
  
  public void setFontStyle(String fontName)
  {
    // Resolves the font style by name through the widget theme's font theme and delegates to the
    // FontStyle setter.
    setFontStyle(getWidgetTheme().getFontTheme().getFontByName(fontName));
  }
  
  /**
   * Stays null until the label is attached to a display.
   */
  protected ScaledFont mFont;
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Layout sizing
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  protected LongSize calculatePreferredSize()
  {
    // Without a font, text cannot be measured, so a default-constructed LongSize is returned.
    if (mFont == null)
    {
      return new LongSize();
    }
    else
    {
      TextExtents textExtents = mFont.getTextExtents(modify(getText()));
      
      FontExtents fontExtents = mFont.getFontExtents();
      
      // Width includes the horizontal bearing and is rounded up, with a floor of 1; e.g. width
      // 40.2 and bearing 1.5 give ceil(41.7) = 42, and empty text gives 1.
      final long textWidth =  Math.max(1, (long)Math.ceil(textExtents.getWidth() + textExtents.getBearingX()));
      // Height comes from the font rather than the text, so it is the same for any string; e.g. a
      // font height of 14.6 rounds to 15.
      final long textHeight = Math.round(fontExtents.getHeight());
  
      if (getTextOrientation() == Orientation.HORIZONTAL)
      {
        return new LongSize(textWidth, textHeight);
      } else
      {
        // For vertical text the measured line length becomes the height and the line height
        // becomes the width.
        return new LongSize(textHeight, textWidth);
      }
    }
  }
  
  @Override
  public ResizePolicy getRecommendedHeightResizePolicy()
  {
    // Both dimensions recommend the preferred-length policy, so the label asks to be sized to its
    // measured text.
    return PreferredLengthPolicy.getInstance();
  }

  @Override
  public ResizePolicy getRecommendedWidthResizePolicy()
  {
    return PreferredLengthPolicy.getInstance();
  }
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Font
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  protected void attachedToDisplay(ApplicationDisplay display)
  {
    // Styles are filled in from the parent only when unset, so styles chosen by the factories are
    // kept.
    if (mFontStyle == null)
    {
      setFontStyle(getParentWidget().getDefaultTextFontStyle());
    }
    
    if (mTextColorStyle == null)
    {
      setTextColorStyle(getParentWidget().getDefaultTextColorStyle());
    }
    
    // The font is resolved only after both defaults are settled, so it always uses the final font
    // style.
    mFont = display.getScaledFont(mFontStyle, this);
    
    invalidateLayout();
    
    super.attachedToDisplay(display);
  }
  
  @Override
  protected void fontStyleChanged(FontStyle oldValue)
  {
    super.fontStyleChanged(oldValue);

    // When not attached there is no display to ask; attachedToDisplay resolves the font later.
    if (isAttachedToADisplay())
    {
      mFont = getDisplay().getScaledFont(mFontStyle, this);
    }
    
    invalidateLayout();
  }
  
  @Override
  public void layoutScalingFactorChanged(TopLevelWidget topLevelWidget)
  {
    if (isAttachedToADisplay())
    {
      // Asks the display of the top-level widget that reported the scaling change for a font
      // scaled to the new factor.
      mFont = topLevelWidget.getDisplay().getScaledFont(mFontStyle, this);
    }
    
    invalidateLayout();
  }
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Localization
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------

  @Override
  public void localize(Object object)
  {
    // Sets the text attribute from the localized label of the object, then lets the base class
    // localize the rest.
    localize(getTextAttribute(), () -> getLocalizedLabel(object), true);
    
    super.localize(object);
  }
  
  // -----------------------------------------------------------------------------------------------------------------
  // 
  // 
  // Text modifier
  //
  // 
  // -----------------------------------------------------------------------------------------------------------------

  protected String modify(String text)
  {
    // With no modifier set, the text is returned unchanged.
    if (mTextModifier != null)
    {
      return mTextModifier.apply(text);
    }
    else
    {
      return text;
    }
  }

  private UnaryOperator<String> mTextModifier;
  
  public void setTextModifier(UnaryOperator<String> textModifier)
  {
    // Passing null removes the modifier; the repaint makes the next paint use the new modifier.
    mTextModifier = textModifier;
    
    repaint();
  }

}
