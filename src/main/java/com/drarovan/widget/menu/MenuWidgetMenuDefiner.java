/*
 * Adapts a MenuWidget to the MenuDefiner interface, so callers can describe a menu's contents
 * without holding the widget itself. Every method forwards straight to the wrapped menu, except
 * addActionRow, which first turns actions into widgets.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.descriptions.DescribableRunnable;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;

/**
 * Adds items to a menu.
 */
public final class MenuWidgetMenuDefiner implements MenuDefiner {
   public MenuWidgetMenuDefiner(final MenuWidget menu) {
      mMenu = menu;
   }

   @Override
   public void addTitle(final String title) {
      mMenu.addMenuTitleItem(title);
   }

   @Override
   public void addLocalizedTitle(final Object someId) {
      mMenu.addLocalizedTitle(someId);
   }

   @Override
   public void addSeparator() {
      mMenu.addSeparator();
   }

   @Override
   public void addMenuItem(final String title, final Runnable callback) {
      mMenu.addMenuItem(title, callback);
   }

   public void addMenuItem(final Widget item) {
      mMenu.addMenuItem(item);
   }

   @Override
   public void addLocalizedMenuItem(final DescribableRunnable action) {
      mMenu.addLocalizedMenuItem(action);
   }

   @Override
   public void addLocalizedMenuItem(final Object someId, final Runnable action) {
      mMenu.addLocalizedMenuItem(someId, action);
   }

   @Override
   public void addDeletableMenuItem(final String title, final Runnable callback, final Runnable deleteCallback) {
      mMenu.addMenuItemWithDelete(title, callback, deleteCallback);
   }

   @Override
   public void addActionRow(final Action... actions) {
      // Builds one square ActionMenuItemWidget per action, keeping the argument order, and hands
      // them to the menu as a single row. With no actions, an empty array is passed on.
      final Widget[] itemWidgets = new Widget[actions.length];
      for (int i = 0; i < actions.length; i++) {
         final Action action = actions[i];
         final ActionMenuItemWidget menuItem = ActionMenuItemWidget.createSquare(action);
         itemWidgets[i] = menuItem;
      }
      mMenu.addMenuItemRow(itemWidgets);
   }

   @Override
   public void addAction(final Action someAction) {
      mMenu.addMenuItem(someAction);
   }

   @Override
   public void addInfo(final String title) {
      // Informational entries reuse the title-only addMenuItem overload, so no callback is
      // attached to them.
      mMenu.addMenuItem(title);
   }

   private final MenuWidget mMenu;
}
