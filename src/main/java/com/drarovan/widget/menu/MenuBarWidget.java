/*
 * Lays out a horizontal row of menu entries and serves as the Menu for that row, tracking whether
 * the row is active and which item is highlighted. create runs the init step and then
 * afterConstruction, which builds the box with a gap of 3 that addMenu appends to. A mouse or
 * touch press activates the bar through the display and highlights the item under the pointer.
 * menuDeactivated clears that highlight, and menuActivated and menuDeactivated must alternate, as
 * their assertions on the active flag require. First, last, next and previous lookups work on a
 * list of MenuItem widgets gathered from the widget tree on each call.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Menu;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;
import com.drarovan.widget.menu.iface.IMenuBarWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.ArrayList;
import java.util.List;

/**
 * This widget can be used to lay out the menu row of an application.
 */
public class MenuBarWidget extends MenuBarWidgetBase implements IMenuBarWidget, Menu {
    /**
     * mMenuBox stays null until afterConstruction runs, so an instance must go through both steps
     * before addMenu or getMenuBox is used.
     */
    public static MenuBarWidget create() {
        final MenuBarWidget menuBarWidget = new MenuBarWidget();
        menuBarWidget.initMenuBarWidget();
        menuBarWidget.afterConstruction();
        assert GuiToolkitCoreProject.nick(menuBarWidget.isInvariantValid());
        return menuBarWidget;
    }

    protected final void initMenuBarWidget() {
        super.initCellWidget();
        initMenuBarWidgetProperties();
    }

    /**
     * The constructor leaves every field at its default; create and MenuBarWidgetClass.newInstance
     * finish the setup.
     */
    protected MenuBarWidget() {
    }

    @Override
    public void afterConstruction() {
        super.afterConstruction();

        // setChildWidget makes this box the cell's child, and every addMenu call appends into it
        // rather than into the bar itself.
        mMenuBox = BoxWidget.createHorizontal();
        mMenuBox.setGap(3);
        setChildWidget(mMenuBox);
    }

    @Override
    public boolean shouldCloseWhenMenuItemChosen() {
        return true;
    }

    @Override
    public Widget getOwningWidget() {
        return this;
    }

    @Override
    public void menuActivated() {
        // A second activation without a deactivation in between trips this assertion.
        assert GuiToolkitCoreProject.nick(!mIsActive);
        mIsActive = true;
    }

    @Override
    public void menuDeactivated() {
        assert GuiToolkitCoreProject.nick(mIsActive);
        // The highlight is dropped here because setSelectedMenuItem only unhighlights the previous
        // item when a different, non-null item is chosen, so nothing else resets it.
        if (mCurrentlySelectedMenuItem != null) {
            mCurrentlySelectedMenuItem.setIsMenuItemHighlighted(false);
            mCurrentlySelectedMenuItem = null;
        }
        mIsActive = false;
    }

    @Override
    public void menuCanceled() {
        // does nothing
    }

    @Override
    public MenuItem getSelectedMenuItem() {
        return mCurrentlySelectedMenuItem;
    }

    /**
     * Any widget is accepted, but only MenuItem widgets found in its subtree take part in hit
     * testing and navigation.
     */
    public void addMenu(Widget menu) {
        mMenuBox.addChildWidget(menu);
    }

    /**
     * Wraps the menu in a new MenuBarItemWidget labelled menuName, appends it to the row and
     * returns the wrapper so callers can adjust it further.
     */
    public MenuBarItemWidget addMenu(String menuName, MenuWidget menu) {
        final MenuBarItemWidget pullDownMenu = MenuBarItemWidget.create(menuName);
        pullDownMenu.setMenu(menu);
        addMenu(pullDownMenu);
        return pullDownMenu;
    }

    @Override
    public boolean canSelectMenuItemWithPointerPressAt(MenuItem menuItem, double x, double y,
            DoubleRectangle contactArea) {
        return true;
    }

    @Override
    public MenuItem getMenuItemAt(double x, double y) {
        // Outside either bounds check the result is null, and setSelectedMenuItem ignores null, so
        // a press off the bar leaves the highlight unchanged.
        if (isInBounds(x, y) && isInsideWidget(x, y)) {
            return WidgetUtilities.findDeepestWidgetOfTypeAt(this, x, y, MenuItem.class);
        } else {
            return null;
        }
    }

    @Override
    public LongPoint getMenuItemPosition(MenuItem menuItem) {
        assert GuiToolkitCoreProject.nick(menuItem != null);
        // Converts a new LongPoint from the item's coordinate space into this bar's, so each
        // MenuItem passed in must also be a Widget or the cast throws.
        return WidgetUtilities.convertPosition((Widget) menuItem, new LongPoint(), this);
    }

    @Override
    public Widget getMenuWidget() {
        return this;
    }

    @Override
    public boolean isMenuVertical() {
        return false;
    }

    @Override
    public void setSelectedMenuItem(MenuItem menuItem) {
        // Null means no item and is ignored rather than clearing the selection; only
        // menuDeactivated clears it.
        if (menuItem == null) {
            return;
        }
        // Re-selecting the current item changes nothing, so its highlight is not switched off and
        // on again.
        if (menuItem != mCurrentlySelectedMenuItem) {
            if (mCurrentlySelectedMenuItem != null) {
                mCurrentlySelectedMenuItem.setIsMenuItemHighlighted(false);
            }
            mCurrentlySelectedMenuItem = menuItem;
            mCurrentlySelectedMenuItem.setIsMenuItemHighlighted(true);
        }
    }

    @Override
    public MenuItem getFirstMenuItem() {
        final List<MenuItem> menuItems = getMenuItems();
        return menuItems.isEmpty() ? null : menuItems.get(0);
    }

    @Override
    public MenuItem getLastMenuItem() {
        final List<MenuItem> menuItems = getMenuItems();
        return menuItems.isEmpty() ? null : menuItems.get(menuItems.size() - 1);
    }

    @Override
    public MenuItem getNextMenuItem(MenuItem menuItem) {
        final List<MenuItem> menuItems = getMenuItems();
        // indexOf gives -1 for an item that is not listed, so the result is then the first item.
        // With three items and the last one passed in, index is 3, which is not below 3, so the
        // result is null.
        final int index = menuItems.indexOf(menuItem) + 1;
        return index >= menuItems.size() ? null : menuItems.get(index);
    }

    @Override
    public MenuItem getPreviousMenuItem(MenuItem menuItem) {
        final List<MenuItem> menuItems = getMenuItems();
        // The first item gives index -1 and an unknown item gives -2, and both return null.
        final int index = menuItems.indexOf(menuItem) - 1;
        return index < 0 ? null : menuItems.get(index);
    }

    /**
     * The list is rebuilt on every call, so it reflects menus added since, at the cost of a full
     * tree walk per lookup.
     */
    private List<MenuItem> getMenuItems() {
        final List<MenuItem> menuItems = new ArrayList<>();

        listMenuItems(this, menuItems);
        return menuItems;
    }

    private static void listMenuItems(Widget widget, List<MenuItem> menuItems) {
        // The descent stops at a MenuItem, so items nested inside another item are never listed.
        // Order is depth first, following getChildWidgets.
        if (widget instanceof MenuItem) {
            menuItems.add((MenuItem) widget);
        } else {
            for (Widget childWidget : widget.getChildWidgets()) {
                listMenuItems(childWidget, menuItems);
            }
        }
    }

    /**
     * Each press toggles the bar: an inactive bar is activated and highlights the item under the
     * pointer, and an active bar closes every menu wherever the press lands.
     */
    private class ActivateMenuBarHandler extends MouseInteraction {
        public ActivateMenuBarHandler() {
        }

        @Override
        public void mouseButtonPressed(MouseButtonPressedEvent event) {
            if (!mIsActive) {
                getDisplay().activateMenu(MenuBarWidget.this);
                setSelectedMenuItem(getMenuItemAt(event.getX(), event.getY()));
            } else {
                getDisplay().deactivateAllMenus();
            }
        }
    }

    @Override
    protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers,
            int priorClickCount) {
        // Button, position, modifiers and click count are not consulted, so every press gets the
        // same toggle handler.
        return new ActivateMenuBarHandler();
    }

    @Override
    public TouchInteraction getTouchInteraction(double x, double y, Modifiers modifiers, DoubleRectangle contactArea,
            int priorClickCount) {
        // Unlike the mouse handler, a touch on an active bar closes menus only when it hits the
        // item already selected, and otherwise switches to the touched item. A touch on empty
        // space with nothing selected compares null to null and closes all menus. The same touch
        // with an item selected reaches setSelectedMenuItem(null), which does nothing.
        return new TouchInteraction(this) {
            @Override
            public void touchPressed(PointerPressedEvent event) {
                final MenuItem menuItemToSelect = getMenuItemAt(event.getX(), event.getY());
                if (!mIsActive) {
                    getDisplay().activateMenu(MenuBarWidget.this);
                    setSelectedMenuItem(menuItemToSelect);
                } else if (getSelectedMenuItem() == menuItemToSelect) {
                    getDisplay().deactivateAllMenus();
                } else {
                    setSelectedMenuItem(menuItemToSelect);
                }
            }

            @Override
            public void touchUpdate(PointerUpdateEvent event) {
            }

            @Override
            public boolean isCommitted() {
                // All work happens on press: the interaction is committed at once, movement is
                // ignored and release only reports HAD_ACTION.
                return true;
            }

            @Override
            public InteractionResult touchReleased(PointerReleasedEvent event) {
                return InteractionResult.HAD_ACTION;
            }
        };
    }

    /**
     * Callers holding the box can add children directly, skipping the MenuBarItemWidget wrapping
     * that addMenu(String, MenuWidget) applies.
     */
    public BoxWidget getMenuBox() {
        return mMenuBox;
    }

    private BoxWidget mMenuBox;

    /**
     * True between menuActivated and menuDeactivated; both press handlers read it to choose
     * between opening and closing.
     */
    private boolean mIsActive;

    /**
     * Null before any selection and after each deactivation; otherwise the one item showing a
     * highlight.
     */
    private MenuItem mCurrentlySelectedMenuItem;
}
