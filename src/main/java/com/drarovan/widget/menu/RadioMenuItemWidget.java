package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.IconProvider;
import com.drarovan.widget.menu.iface.IRadioMenuItemWidget;

/**
 * The radio menu item widget
 * A radio menu item widget represents a single choice within a MenuWidget. It is only allowed
 * to be inside a RadioMenuWidget and shall not be used at any other place. Different to a
 * plain MenuItemWidget, the RadioMenuItemWidget is by nature toggleable. Note that only one
 * single such RadioMenuItemWidget is able to be selected within each RadioMenuWidget.<br/>
 */
public class RadioMenuItemWidget extends RadioMenuItemWidgetBase implements IRadioMenuItemWidget {
    public static final String SELECTED_ICON_RESOURCE_PATH = "radio_menu_item_on.svg";
    public static final String UNSELECTED_ICON_RESOURCE_PATH = "radio_menu_item_off.svg";
    public static final String MIXED_ICON_RESOURCE_PATH = "radio_menu_item_mixed.svg";

    /**
     * Initialization runs before afterConstruction; the invariant check after them happens only
     * with assertions enabled.
     */
    public static RadioMenuItemWidget create() {
        RadioMenuItemWidget object = new RadioMenuItemWidget();
        object.initRadioMenuItemWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    public static RadioMenuItemWidget create(String text) {
        RadioMenuItemWidget menuItem = create();
        menuItem.setText(text);
        return menuItem;
    }

    protected final void initRadioMenuItemWidget() {
        initToggleMenuItemWidget();
        initRadioMenuItemWidgetProperties();
    }

    protected RadioMenuItemWidget() {

    }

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

    /**
     * With a choice bound, selecting goes through the enclosing RadioMenuWidget, which then marks
     * this item via doSetIsSelected. Passing false is ignored; the item is cleared only when
     * another choice is selected. Such an item must sit inside a RadioMenuWidget.
     */
    @Override
    public void setIsSelected(boolean value) {
        if (mChoice != null) {
            if (value) {
                RadioMenuWidget radioMenuWidget = getAncestorWidgetOfType(RadioMenuWidget.class);
                radioMenuWidget.setSelectedChoice(mChoice);
            }
        } else {
            super.setIsSelected(value);
        }
    }

    /**
     * The choice this item represents.
     */
    Object mChoice;

    @Override
    protected void actionChanged(Action oldValue) {
        super.actionChanged(oldValue);

        // Take the item's text from the action's menu item text.
        if (mAction != null) {
            setText(mAction.getMenuItemText());
        }
    }

    private IconProvider<?> mIconProvider;

    public IconProvider<?> getIconProvider() {
        return mIconProvider;
    }

    public void setIconProvider(IconProvider<?> iconProvider) {
        mIconProvider = iconProvider;
    }
}
