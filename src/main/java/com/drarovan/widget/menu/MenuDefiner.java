/*
 * Declares the calls used to fill a menu: plain, deletable and localized items, single actions and
 * rows of actions, separators, titles and info text. Only signatures are given, and each
 * implementation decides how the entries appear.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.descriptions.DescribableRunnable;
import com.drarovan.widget.base.Action;

public interface MenuDefiner {
    public void addMenuItem(String menuItemName, Runnable action);

    public void addAction(Action action);
    
    public void addActionRow(Action... actions);

    public void addDeletableMenuItem(String menuItemName, Runnable action, Runnable deleteAction);

    public void addLocalizedMenuItem(DescribableRunnable action);

    public void addLocalizedMenuItem(Object localizedString, Runnable action);

    public void addSeparator();

    public void addTitle(String title);

    public void addLocalizedTitle(Object localizedString);

    public void addInfo(String infoString);
}
