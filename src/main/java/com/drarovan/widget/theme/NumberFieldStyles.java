/*
 * Builds the fixed set of named number field styles for a widget theme and looks them up by index
 * or name. create makes the empty collection, fills it in initNumberFieldStyles, then calls
 * afterConstruction and checks the invariant. That order matters, because the styles must exist
 * before those calls. Each style starts from NumberFieldStyle.create for the theme and then
 * overrides margins, state colors and borders, fonts or the linked text field style, taking its
 * values from the theme's color, border, font and text field styles.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.INumberFieldStyles;

public class NumberFieldStyles
extends
  com.drarovan.widget.theme.NumberFieldStylesBase
implements
  INumberFieldStyles
{

  public final static String DEFAULT_STYLE_NAME = "Default";

  public final static String NARROW_STYLE_NAME = "Narrow";

  public final static String DISPLAY_STYLE_NAME = "Display";

  public final static String INSIDE_DISPLAY_STYLE_NAME = "Inside Display";

  public final static String FRAME_ON_HOVER_FRAME_STYLE_NAME = "Frame on Hover";

  public final static String INSIDE_HITECH_DISPLAY_STYLE_NAME = "Inside Hitech Display";

  public final static String INSIDE_MONO_DISPLAY_STYLE_NAME = "Inside Monochrome Display";

  public final static String TRANSPORT_STYLE_NAME = "Transport";

  public final static String SMALL_TRANSPORT_STYLE_NAME = "Small Transport";

 
  /**
   * Fill, then afterConstruction, then the invariant check; the check is skipped when assertions
   * are disabled.
   */
  public static NumberFieldStyles create(final WidgetTheme theTheme) {
    final NumberFieldStyles theNumberFieldStyles = new NumberFieldStyles();
    theNumberFieldStyles.initNumberFieldStyles(theTheme);
    theNumberFieldStyles.afterConstruction();
    assert GuiToolkitCoreProject.nick(theNumberFieldStyles.isInvariantValid());
    
    return theNumberFieldStyles;
  }
 

  /**
   * Protected so that create, or a subclass, controls construction; a bare instance holds no
   * styles until initNumberFieldStyles runs.
   */
  protected NumberFieldStyles() {
    // NOP
  }
  
 
  /**
   * The base styles are initialized before any addStyle call. The order of the addStyle calls
   * fixes each style's index.
   */
  protected final void initNumberFieldStyles(final WidgetTheme theTheme) {
    super.initStyles();

    // Added first, so getDefault, which reads index 0, returns this style.
    NumberFieldStyle defaultStyle = createDefaultStyle(theTheme);
    addStyle(defaultStyle);

    NumberFieldStyle narrowStyle = createNumberFieldNarrowStyle(theTheme);
    addStyle(narrowStyle);

    NumberFieldStyle displayStyle = createNumberFieldDisplayStyle(theTheme);
    addStyle(displayStyle);
    
    // This style and the two other inside-display styles come from one helper and differ only in
    // name and text color: the on color here, then the hitech on color and the light text color.
    NumberFieldStyle inDisplayStyle = createNumberFieldInsideDisplayStyle(theTheme, INSIDE_DISPLAY_STYLE_NAME, theTheme.getColorStyles().getOnColor());
    addStyle(inDisplayStyle);

    NumberFieldStyle frameOnHover = createFrameOnHoverStyle(theTheme, FRAME_ON_HOVER_FRAME_STYLE_NAME, theTheme.getColorStyles().getOnColor());
    addStyle(frameOnHover);

    NumberFieldStyle inHiTechStyle = createNumberFieldInsideDisplayStyle(theTheme, INSIDE_HITECH_DISPLAY_STYLE_NAME, theTheme.getColorStyles().getHitechOnColor());
    addStyle(inHiTechStyle);

    NumberFieldStyle inMonoStyle = createNumberFieldInsideDisplayStyle(theTheme, INSIDE_MONO_DISPLAY_STYLE_NAME, theTheme.getColorStyles().getLightTextColor());
    addStyle(inMonoStyle);

    NumberFieldStyle transportStyle = createNumberFieldTransportStyle(theTheme);
    addStyle(transportStyle);

    NumberFieldStyle smallTransportStyle = createNumberFieldSmallTransportStyle(theTheme);
    addStyle(smallTransportStyle);
    
    // Receives every style built above except the default one.
    initNumberFieldStylesProperties(narrowStyle, displayStyle, inDisplayStyle, frameOnHover, inHiTechStyle, inMonoStyle, transportStyle, smallTransportStyle);
  }
  

  @Override
  public NumberFieldStyle getStyleAt(int i) {
    return super.getStyleAt(i);
  }

  
  /**
   * Relies on the default style having been added first in initNumberFieldStyles.
   */
  public NumberFieldStyle getDefault() {
    return getStyleAt(0);
  }
  
  
  /**
   * Narrows the base lookup's result with a cast, so a stored style of another type would throw
   * ClassCastException.
   */
  @Override
  public NumberFieldStyle getStyleWithName(String name) {
    return (NumberFieldStyle) super.getStyleWithName(name);
  }

  
  private NumberFieldStyle createDefaultStyle(WidgetTheme theme) {
    return NumberFieldStyle.create(DEFAULT_STYLE_NAME, theme);
  }
  
  
  /**
   * Margins of 4 on each side; the default style keeps whatever NumberFieldStyle.create sets.
   */
  private NumberFieldStyle createNumberFieldNarrowStyle(WidgetTheme theme) {
    NumberFieldStyle theNumberFieldNarrowStyle = NumberFieldStyle.create(NARROW_STYLE_NAME, theme);
    theNumberFieldNarrowStyle.setLeftMargin(4);
    theNumberFieldNarrowStyle.setRightMargin(4);
    
    return theNumberFieldNarrowStyle;
  }
 

  /**
   * Only the normal state is changed: display background, on-colored text and the display border.
   */
  private NumberFieldStyle createNumberFieldDisplayStyle(WidgetTheme theme) {
    NumberFieldStyle theFieldDisplayStyle = NumberFieldStyle.create(DISPLAY_STYLE_NAME, theme);
    
    theFieldDisplayStyle.getNormalState().setBackgroundColor(theme.getColorStyles().getDisplayBackgroundColor());
    theFieldDisplayStyle.getNormalState().setTextColor(theme.getColorStyles().getOnColor());
    theFieldDisplayStyle.getNormalState().setBorder(theme.getBorderTheme().getDisplayBorder());

    return theFieldDisplayStyle;
  }
  
  
  /**
   * Transparent background and rectangular border, so the field blends into the display it sits
   * inside, and the text color is taken from the caller.
   */
  private NumberFieldStyle createNumberFieldInsideDisplayStyle(WidgetTheme theme, String name, ColorStyle color) {
    NumberFieldStyle theFieldDisplayStyle = NumberFieldStyle.create(name, theme);
    
    theFieldDisplayStyle.getNormalState().setBackgroundColor(theme.getColorStyles().getTransparentColor());
    theFieldDisplayStyle.getNormalState().setTextColor(color);
    theFieldDisplayStyle.getNormalState().setBorder(theme.getBorderTheme().getRectangularBorder());
    
    return theFieldDisplayStyle;
  }

  
  /**
   * Starts like the inside-display style and then gives the mouseover state its own look.
   */
  private NumberFieldStyle createFrameOnHoverStyle(WidgetTheme theme, String name, ColorStyle color) {
    NumberFieldStyle theFieldStyle = NumberFieldStyle.create(name, theme);
    
    theFieldStyle.getNormalState().setBackgroundColor(theme.getColorStyles().getTransparentColor());
    theFieldStyle.getNormalState().setTextColor(color);
    theFieldStyle.getNormalState().setBorder(theme.getBorderTheme().getRectangularBorder());
    
    
    // The mouseover state is replaced with a clone of the normal state, so the two edits below
    // change only the mouseover state. The normal state keeps its transparent background and
    // rectangular border, and the hover state keeps the text color.
    theFieldStyle.setMouseoverState(theFieldStyle.getNormalState().clone());
    
    theFieldStyle.getMouseoverState().setBackgroundColor(theme.getColorStyles().getDisplayBackgroundColor());
    theFieldStyle.getMouseoverState().setBorder(theme.getBorderTheme().getDisplayBorder());
    
    return theFieldStyle;
  }

  
  private NumberFieldStyle createNumberFieldTransportStyle(WidgetTheme theme) {
    return createNumberFieldTransportStyle(TRANSPORT_STYLE_NAME, theme);
  }
  
  
  /**
   * Public so a transport style can be built under another name, as the small transport style
   * does. The text field style lookup needs the theme's text field styles to be present when this
   * runs.
   */
  public NumberFieldStyle createNumberFieldTransportStyle(String name, WidgetTheme theme) {
    NumberFieldStyle theFieldStyle = NumberFieldStyle.create(name, theme);
    theFieldStyle.getNormalState().setBackgroundColor(theme.getColorStyles().getTransparentColor());
    theFieldStyle.getNormalState().setBorder(theme.getBorderTheme().getRoundedBorder());
    theFieldStyle.getNormalState().setTextColor(theme.getColorStyles().getHitechOnColor());
    theFieldStyle.setTextStyle(theme.getFontTheme().getFontByName(FontTheme.TRANSPORT));
    theFieldStyle.setTextFieldStyle(theme.getTextFieldStyles().getStyleWithName(TextFieldStyles.TEXT_FIELD_TRANSPORT_STYLE_NAME));
    // Both margins are set to 0.
    theFieldStyle.setLeftMargin(0);
    theFieldStyle.setRightMargin(0);
    
    return theFieldStyle;
  }

  
  /**
   * Copies the whole transport setup, then overrides the preferred height to 17 and switches to
   * the small transport font.
   */
  private NumberFieldStyle createNumberFieldSmallTransportStyle(WidgetTheme theme) {
    NumberFieldStyle theFieldStyle = createNumberFieldTransportStyle(SMALL_TRANSPORT_STYLE_NAME, theme);
    theFieldStyle.setPreferredHeight(17);
    theFieldStyle.setTextStyle(theme.getFontTheme().getFontByName(FontTheme.TRANSPORT_SMALL));
    return theFieldStyle;
  }
 
}
