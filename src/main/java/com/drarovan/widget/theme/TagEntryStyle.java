/*
 * Builds a tag entry style: a text field style plus two tag pill styles, with its own margins.
 */
package com.drarovan.widget.theme;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme.iface.ITagEntryStyle;

public class TagEntryStyle extends TagEntryStyleBase implements ITagEntryStyle {
   static public TagEntryStyle create(String styleName, WidgetTheme theme) {
      TagEntryStyle object = new TagEntryStyle();
      object.initTagEntryStyle(styleName, theme);
      object.afterConstruction();
      assert (GuiToolkitCoreProject.nick(object.isInvariantValid()));

      return object;
   }

   protected TagEntryStyle() {
   }

   protected final void initTagEntryStyle(String styleName, WidgetTheme theme) {
      // The text field part is set up first, before the pill styles are created and attached.
      super.initTextFieldStyle(styleName, theme);

      // Both pill styles are created from the same theme, and only the selected one gets the
      // focused main panel border.
      TagPillStyle selectedTag = TagPillStyle.create("Selected", theme);
      selectedTag.setBorder(theme.getBorderTheme().getBorderByName(BorderTheme.FOCUSED_MAIN_PANEL));

      TagPillStyle unselectedTag = TagPillStyle.create("Unselected", theme);

      initTagEntryStyleProperties(unselectedTag, selectedTag);
   }

   @Override
   protected Margins createMargins() {
      // Fixed insets of 2 above and below and 5 on the left and right.
      Margins margins = Margins.create();
      margins.setTop(2);
      margins.setBottom(2);
      margins.setLeft(5);
      margins.setRight(5);
      return margins;
   }
}
