/*
 * Builds the default text-input style from a widget theme. The factory constructs the object,
 * takes its colors, font and border from the theme, then runs afterConstruction and asserts that
 * the invariant holds.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITextInputStyle;

/**
 * Configuration for text input WidgetBase.
 */
public class TextInputStyle extends TextInputStyleBase implements ITextInputStyle {

  /**
   * Runs the theme-based setup before afterConstruction, and only then checks the invariant.
   */
  public static TextInputStyle create(String name, WidgetTheme theme) {
    final TextInputStyle object = new TextInputStyle();
    object.initTextInputStyle(name, theme);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }

  @Override
  protected Margins createMargins() {
    // Overrides the margins to 3 on the left and the right. Top and bottom keep whatever
    // Margins.create gives.
    final Margins margins = Margins.create();
    margins.setLeft(3);
    margins.setRight(3);
    return margins;
  }

  protected void initTextInputStyle(String name, WidgetTheme theme) {
    // Sets the name first through the inherited style setup, before any theme values are applied.
    super.initStyle(name);
    final ColorStyles colorTheme = theme.getColorStyles();
    final ColorStyle backgroundColor = colorTheme.getDisplayBackgroundColor();
    final ColorStyle cursorColor = colorTheme.getMenuTextColor();
    final ColorStyle selectedTextBackgroundColor = colorTheme.getSelectionColor();
    // No direct getter is used here; the unfocused selection color is looked up by its name
    // constant.
    final ColorStyle notFocusedSelectedTextBackgroundColor = colorTheme.getStyleWithName(ColorStyles.STANDBY_SELECTION);

    final ColorStyle textColor = colorTheme.getLightTextColor();
    final ColorStyle selectedTextColor = colorTheme.getDarkTextColor();
    final FontStyle fontStyle = theme.getFontTheme().getDefaultFontStyle();
    final BorderStyle borderStyle = theme.getBorderTheme().getDisplayBorder();

    initTextInputStyleProperties(backgroundColor, cursorColor, selectedTextBackgroundColor,
        notFocusedSelectedTextBackgroundColor, textColor, selectedTextColor, fontStyle);
    // The border comes from the theme's display border and is set after the other properties.
    setBorder(borderStyle);
  }

  protected TextInputStyle() {}
}
