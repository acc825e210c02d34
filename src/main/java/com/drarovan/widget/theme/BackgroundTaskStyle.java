/*
 * Builds a background task style for a theme, taking its default colors and button style from the
 * theme's named color and push-button styles.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IBackgroundTaskStyle;

public class BackgroundTaskStyle extends BackgroundTaskStyleBase implements IBackgroundTaskStyle {
  /**
   * The order is fixed: initialise from the theme, then run afterConstruction, then assert the
   * invariant.
   */
  public static BackgroundTaskStyle create(WidgetTheme theme) {
    BackgroundTaskStyle object = new BackgroundTaskStyle();
    object.initBackgroundTaskStyle(theme);
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick(object.isInvariantValid());
    return object;
  }
  protected BackgroundTaskStyle() {
  }
  protected final void initBackgroundTaskStyle(WidgetTheme pTheme) {
    mTheme = pTheme;

    // The theme must already hold its color and push-button styles, since both lookups read from
    // them.
    ColorStyles colorTheme = pTheme.getColorStyles();
    ColorStyle backgroundColor = colorTheme.getStyleWithName(ColorStyles.PANEL_BODY);
    ColorStyle textColor = colorTheme.getStyleWithName(ColorStyles.LIGHT_TEXT);

    PushButtonStyles pushButtonStyle = pTheme.getPushButtonStyles();
    PushButtonStyle discardButtonStyle = pushButtonStyle.getStyleWithName(PushButtonStyles.DEFAULT_STYLE_NAME);
    // The theme's default push-button style is passed as the discard button style.
    initBackgroundTaskStyleProperties(discardButtonStyle, backgroundColor, textColor);
  }
  private WidgetTheme mTheme;

}
