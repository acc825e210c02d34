/*
 * Builds a shortcut pill style from a theme. create constructs it, fills its border, colours and
 * delete button style from theme lookups, runs afterConstruction, then asserts the invariant.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.IShortcutPillStyle;

public class ShortcutPillStyle extends ShortcutPillStyleBase implements IShortcutPillStyle {

  public static ShortcutPillStyle create(String name, WidgetTheme theme) {
    ShortcutPillStyle object = new ShortcutPillStyle();
    object.initShortcutPillStyle(name, theme);
    object.afterConstruction();
    assert(GuiToolkitCoreProject.nick(object.isInvariantValid()));
    return object;
  }

  protected ShortcutPillStyle() {
  }

  protected final void initShortcutPillStyle(String name, WidgetTheme theme) {
    super.initAreaStyle(name);
    // The area style fields come from the theme first; the close button style looked up next must
    // be non-null for initShortcutPillStyleProperties.
    mBorder = theme.getBorderTheme().getBorderByName(BorderTheme.PILL);
    mBackgroundColor = theme.getColorStyles().getStyleWithName(ColorStyles.PANEL_BODY);
    mTextColor = theme.getColorStyles().getStyleWithName(ColorStyles.LIGHT_TEXT);
    final PushButtonStyle deleteButtonStyle = theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.CLOSE_BUTTON_STYLE_NAME);
    initShortcutPillStyleProperties(deleteButtonStyle);
  }

  @Override
  protected Margins createMargins() {
    final Margins margins = Margins.create();
    // Only the left (4) and right (1) sides are set; the other sides keep whatever Margins.create
    // gives.
    margins.setLeft(4);
    margins.setRight(1);
    return margins;
  }
}
