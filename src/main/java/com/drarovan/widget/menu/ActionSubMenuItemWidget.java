/*
 * Builds submenu items that carry an action or a runnable and open a given submenu. Each factory
 * creates the item through create(), which runs the init chain and afterConstruction, and then
 * sets the action or the text and runnable, followed by the submenu. Invocation is allowed
 * whenever the item is enabled.
 */
package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.menu.iface.IActionSubMenuItemWidget;

public class ActionSubMenuItemWidget extends ActionSubMenuItemWidgetBase implements IActionSubMenuItemWidget {
    public static ActionSubMenuItemWidget create() {
        ActionSubMenuItemWidget object = new ActionSubMenuItemWidget();
        object.initActionSubMenuItemWidget();
        // Init must precede afterConstruction; the invariant is asserted last, only with
        // assertions on.
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected ActionSubMenuItemWidget() {
    }

    protected final void initActionSubMenuItemWidget() {
        // The submenu item state is set up before this class's own properties.
        super.initSubMenuItemWidget();
        initActionSubMenuItemWidgetProperties();
    }

    public static ActionSubMenuItemWidget create(
        Action action,
        final MenuWidget subMenu) {
        // Preconditions, checked only with assertions on: the action is non-null and has non-empty
        // menu item text.
        assert GuiToolkitCoreProject.nick(action != null);
        assert GuiToolkitCoreProject.nick(!action.getMenuItemText().isEmpty());
        var menuItem = ActionSubMenuItemWidget.create();
        menuItem.setAction(action);
        menuItem.setSubMenu(subMenu);
        return menuItem;
    }

    public static ActionSubMenuItemWidget create(
        String text,
        Runnable run,
        final MenuWidget subMenu) {
        // Text, runnable and submenu are set in that order, and none of them is null-checked here.
        var menuItem = ActionSubMenuItemWidget.create();
        menuItem.setText(text);
        menuItem.setRunnable(run);
        menuItem.setSubMenu(subMenu);
        return menuItem;
    }

    @Override
    public boolean canInvokeMenuItemAction(
        final double x,
        final double y) {
        // The pointer position is ignored; only the enabled state decides.
        return isEnabled();
    }
}
