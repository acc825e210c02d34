package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.menu.iface.IMenuPanelWidget;

/**
 * A MenuPanelWidget visualizes a list of items that can be selected by the user. Each item is visualized by a
 * MenuItemWidget.
 */
public class MenuPanelWidget extends MenuPanelWidgetBase implements IMenuPanelWidget {
    // -----------------------------------------
    // CONSTRUCTION

    public static MenuPanelWidget create(final Widget owningWidget) {
        // Fixed construction order: init, then afterConstruction, then the invariant check.
        final MenuPanelWidget object = new MenuPanelWidget();
        object.initMenuPanelWidget(owningWidget);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected MenuPanelWidget() {
        super();
    }

    protected final void initMenuPanelWidget(final Widget owningWidget) {
        super.initMenuWidget(owningWidget);
        initMenuPanelWidgetProperties();
        // The panel's border margins are applied to its content.
        setIgnoreBorderMargins(false);
    }

    /**
     * Returns 0, so no margin will be displayed at the bottom.
     */
    @Override
    protected int getContentBottomMargin() {
        return 0;
    }

    /**
     * Returns 0, so no margin will be displayed at the top.
     */
    @Override
    protected int getContentTopMargin() {
        return 0;
    }
}
