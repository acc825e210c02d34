/*
 * Builds check-style toggle menu items. Factories create the item, then set its text and can tie
 * its is_selected attribute to an external BooleanValue. The three overrides supply the icon
 * resource paths for the selected, unselected and mixed states.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.values.BooleanValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.menu.iface.ICheckMenuItemWidget;

public class CheckMenuItemWidget extends CheckMenuItemWidgetBase implements ICheckMenuItemWidget {
    public static CheckMenuItemWidget create() {
        CheckMenuItemWidget object = new CheckMenuItemWidget();
        object.initCheckMenuItemWidget();
        // Init runs before afterConstruction, and the invariant is asserted last.
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static CheckMenuItemWidget create(final String text) {
        var menuItem = CheckMenuItemWidget.create();
        menuItem.setText(text);
        return menuItem;
    }

    public static CheckMenuItemWidget create(final String text, final BooleanValue isSelectedValue) {
        var menuItem = CheckMenuItemWidget.create(text);
        // The is_selected attribute is tied to the given value through automateProperty after the
        // text is set.
        menuItem.automateProperty(menuItem.getIsSelectedAttribute(), isSelectedValue);
        return menuItem;
    }

    protected void initCheckMenuItemWidget() {
        // The toggle item state is set up before this class's own properties.
        initToggleMenuItemWidget();
        initCheckMenuItemWidgetProperties();
    }

    protected CheckMenuItemWidget() {
    }

    public static final String SELECTED_ICON_RESOURCE_PATH = "check_menu_item_on.svg";
    public static final String UNSELECTED_ICON_RESOURCE_PATH = "check_menu_item_off.svg";
    public static final String MIXED_ICON_RESOURCE_PATH = "check_menu_item_mixed.svg";

    /**
     * Each state returns its own constant path, so swapping icons means editing only these
     * constants.
     */
    @Override
    public String getSelectedIconResourcePath() {
        return SELECTED_ICON_RESOURCE_PATH;
    }

    @Override
    public String getUnselectedIconResourcePath() {
        return UNSELECTED_ICON_RESOURCE_PATH;
    }

    @Override
    public String getMixedIconResourcePath() {
        return MIXED_ICON_RESOURCE_PATH;
    }
}
