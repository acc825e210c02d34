/*
 * Builds a tab selector style whose colors and close-button style are taken from styles already
 * present in the given theme.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITabSelectorStyle;

public class TabSelectorStyle extends TabSelectorStyleBase implements ITabSelectorStyle {
   /**
    * Runs initialization, then afterConstruction, then an invariant check that only runs with
    * assertions on. The theme must already hold its color styles and push button styles, because
    * initialization looks them up by accessor and by name.
    */
   static public TabSelectorStyle create(WidgetTheme theme) {
      com.drarovan.widget.theme.TabSelectorStyle object = new com.drarovan.widget.theme.TabSelectorStyle();
      object.initTabSelectorStyle(theme);
      object.afterConstruction();
      assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));

      return object;
   }

   protected TabSelectorStyle() {
      
   }

   protected final void initTabSelectorStyle(WidgetTheme theme) {      
      ColorStyles colorTheme = theme.getColorStyles();
      ColorStyle backgroundColor = colorTheme.getTransparentColor();
      ColorStyle selectedBackgroundColor = colorTheme.getMediumHoleColor();
      ColorStyle textColor = colorTheme.getStyleWithName(ColorStyles.MEDIUM_LIGHT_TEXT);
      ColorStyle selectedTextColor = colorTheme.getStyleWithName(ColorStyles.ON);
      PushButtonStyle closeButtonStyle = theme.getPushButtonStyles().getStyleWithName(PushButtonStyles.CLOSE_BUTTON_STYLE_NAME);
      
      // Initialize the inherited properties.
      initTabSelectorStyleProperties(
         backgroundColor, 
         selectedBackgroundColor, 
         textColor, 
         selectedTextColor, 
         closeButtonStyle);
   }
}
