/*
 * Defines a number-entry field style on top of the button style. Init sets up the button part,
 * then gives the field a copy of the theme's default text-field style, switched to the number
 * display font, plus the theme's bar color. It also overrides the normal state so the field looks
 * like a text entry box.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.INumberFieldStyle;

public class NumberFieldStyle extends NumberFieldStyleBase
      implements INumberFieldStyle {

   public static NumberFieldStyle create(final String name, final WidgetTheme widgetTheme) {
      final NumberFieldStyle style = new NumberFieldStyle();
      style.initNumberFieldStyle(name, widgetTheme);
      style.afterConstruction();
      assert GuiToolkitCoreProject.nick(style.isInvariantValid());
      return style;
   }

   protected NumberFieldStyle() {
      super();
   }

   /**
    * The display font goes to the copied text-field style and to this style's text style.
    */
   protected final void initNumberFieldStyle(final String name, final WidgetTheme widgetTheme) {
      initButtonStyle(name, widgetTheme);
      
      final ColorStyles colorStyles = widgetTheme.getColorStyles();
      // The font is set on a clone, not on the theme's default text-field style object.
      final TextFieldStyle normalTextFieldStyle = widgetTheme.getTextFieldStyles().getDefault().clone();
      FontStyle displayFont = widgetTheme.getFontTheme().getNumberDisplayFontStyle();
      normalTextFieldStyle.setFont(displayFont);
      initNumberFieldStyleProperties(colorStyles
      .getNumberFieldBarColor()
      , normalTextFieldStyle);
      this.setTextStyle(displayFont);
   }
   
   @Override
   protected ButtonStateStyle createNormalState() {
      // Starts from the button's normal state, then swaps in the text-entry border, the field
      // background and dark text.
      final ButtonStateStyle normalState = super.createNormalState();
      normalState.setBorder(mWidgetTheme.getBorderTheme().getTextEntryBorder());
      normalState.setBackgroundColor(mWidgetTheme.getColorStyles().getFieldBackgroundColor());
      normalState.setTextColor(mWidgetTheme.getColorStyles().getDarkTextColor());
      return normalState;
   }
}
