/*
 * Wraps a child widget in a cell that always asks for a context menu and fills it by handing the
 * menu to a replaceable MenuItemProvider. create stores the provider during init and runs
 * afterConstruction. The two-argument create then installs the child. setMenuItemProvider can swap
 * the provider later, and the press position and modifiers are not passed on to it.
 */
package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.menu.iface.IMenuItemProviderCellWidget;
import com.drarovan.windowing_system.event.Modifiers;

public class MenuItemProviderCellWidget extends MenuItemProviderCellWidgetBase implements IMenuItemProviderCellWidget {
    public static MenuItemProviderCellWidget create(MenuItemProvider menuItemProvider) {
        final MenuItemProviderCellWidget cellWidget = new MenuItemProviderCellWidget();
        cellWidget.initMenuItemProviderCellWidget(menuItemProvider);
        cellWidget.afterConstruction();
        assert GuiToolkitCoreProject.nick(cellWidget.isInvariantValid());
        return cellWidget;
    }

    public static MenuItemProviderCellWidget create(Widget childWidget, MenuItemProvider menuItemProvider) {
        final MenuItemProviderCellWidget cellWidget = create(menuItemProvider);
        cellWidget.setChildWidget(childWidget);
        return cellWidget;
    }

    protected MenuItemProviderCellWidget() {
    }

    protected final void initMenuItemProviderCellWidget(MenuItemProvider menuItemProvider) {
        super.initCellWidget();
        initMenuItemProviderCellWidgetProperties();
        mMenuItemProvider = menuItemProvider;
    }

    public MenuItemProvider getMenuItemProvider() {
        return mMenuItemProvider;
    }

    public void setMenuItemProvider(MenuItemProvider menuItemProvider) {
        mMenuItemProvider = menuItemProvider;
    }

    @Override
    protected boolean wantsContextMenu() {
        return true;
    }

    @Override
    protected void addContextMenuItems(MenuWidget menu, double x, double y, Modifiers modifiers) {
        // The provider is dereferenced directly, so a null provider throws NullPointerException
        // when the context menu is built.
        mMenuItemProvider.addMenuItems(menu);
    }

    private MenuItemProvider mMenuItemProvider;
}
