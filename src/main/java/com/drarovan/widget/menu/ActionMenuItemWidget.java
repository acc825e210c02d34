/*
 * Builds menu items that run an Action or a Runnable when invoked. Every static factory allocates
 * with the protected constructor, runs the init chain for a layout type, calls afterConstruction,
 * and only then applies text, action, runnable or extra children. Mouse handling is overridden so
 * that, once a drag-data provider is set, pressing the item starts a drag-and-drop instead of the
 * inherited interaction. Drag-hover handling is also overridden: while the inherited
 * shouldPerformClickOnDragAndHover flag is true, hovering a drag over the item invokes it.
 * Invocation is allowed whenever the item is enabled, wherever the pointer is.
 */
package com.drarovan.widget.menu;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.MenuItem;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.dnd.DragAndDropInteraction;
import com.drarovan.widget.dnd.DragAndHoverLocation;
import com.drarovan.widget.menu.iface.IActionMenuItemWidget;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;

import java.util.function.Consumer;

public class ActionMenuItemWidget extends ActionMenuItemWidgetBase implements IActionMenuItemWidget, MenuItem {
    /**
     * Uses the NORMAL layout. Init must run before afterConstruction, and the invariant is
     * asserted last, only when assertions are enabled.
     */
    public static ActionMenuItemWidget create() {
        ActionMenuItemWidget object = new ActionMenuItemWidget();
        object.initActionMenuItemWidget(MenuItemLayoutType.NORMAL);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Creates a new instance with the given layout type.
     *
     * @param layoutType the type of layout for this instance
     * @return the new instance
     */
    public static ActionMenuItemWidget create(MenuItemLayoutType layoutType) {
        // Same sequence as create(), with the caller's layout type passed to the init chain.
        ActionMenuItemWidget object = new ActionMenuItemWidget();
        object.initActionMenuItemWidget(layoutType);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * Creates a new <code>MenuItemWidget</code> with the specified text.
     *
     * @param text the text for the new menu item
     * @return the new instance
     */
    public static ActionMenuItemWidget create(String text) {
        // Goes through create(), so the layout is NORMAL and the text is set on an already
        // constructed item.
        var menuItem = ActionMenuItemWidget.create();
        menuItem.setText(text);
        return menuItem;
    }

    protected void initActionMenuItemWidget(final MenuItemLayoutType layoutType) {
        // The inherited menu item state is set up first, then this class's own properties.
        initMenuItemWidget(layoutType);
        initActionMenuItemWidgetProperties();
    }

    /**
     * Creates an instance of <code>ActionMenuItemWidget</code> from an action.
     *
     * @param action the action that the menu item invokes
     * @return the new instance
     */
    public static ActionMenuItemWidget create(Action action) {
        // Preconditions, checked only with assertions on: the action is non-null and its menu item
        // text is non-empty.
        assert GuiToolkitCoreProject.nick(action != null);
        assert GuiToolkitCoreProject.nick(!action.getMenuItemText().isEmpty());
        var menuItem = ActionMenuItemWidget.create();
        menuItem.setAction(action);
        return menuItem;
    }

    /**
     * Creates an instance of <code>ActionMenuItemWidget</code> in a square shape and containing only an icon
     * from an action.
     *
     * @param action the action that the menu item invokes
     * @return the new instance
     */
    public static ActionMenuItemWidget createSquare(Action action) {
        // The same text precondition holds even though the square layout shows only an icon, so an
        // icon-only action still needs menu item text.
        assert GuiToolkitCoreProject.nick(action != null);
        assert GuiToolkitCoreProject.nick(!action.getMenuItemText().isEmpty());
        var menuItem = ActionMenuItemWidget.create(MenuItemLayoutType.SQUARE_ICON_BUTTON);
        menuItem.setAction(action);
        return menuItem;
    }

    public static ActionMenuItemWidget create(
        String text,
        Runnable runnable) {
        var menuItem = ActionMenuItemWidget.create(text);
        // The runnable is attached after the text, on a fully constructed NORMAL item.
        menuItem.setRunnable(runnable);
        return menuItem;
    }

    public static ActionMenuItemWidget create(
        String text,
        Widget rightWidget,
        Runnable run) {
        var menuItem = ActionMenuItemWidget.create(text);
        // A null rightWidget is skipped, but the gap of 3 is still added to the box, after the
        // right widget when there is one.
        if (rightWidget != null) {
            menuItem.mBoxWidget.addChildWidget(rightWidget);
        }
        menuItem.mBoxWidget.addGap(3L);
        menuItem.setRunnable(run);
        return menuItem;
    }


    @Override
    protected MouseInteraction determineMouseInteraction(
        final MouseButton button,
        final double x,
        final double y,
        final Modifiers modifiers,
        final int priorClickCount) {
        // While a provider is set, every press returns a drag interaction, whatever the button,
        // position, modifiers or click count; a null provider restores the inherited behaviour.
        if (mDragDataProvider != null) {
            return new DragAndDropInteraction() {
                @Override
                protected void addDragData(final LocalClipboardContents clipboardContents) {
                    // The provider is called whenever the interaction asks for drag data, and
                    // writes into the clipboard contents it is handed.
                    mDragDataProvider.accept(clipboardContents);
                }
            };
        } else {
            return super.determineMouseInteraction(button, x, y, modifiers, priorClickCount);
        }
    }

    @Override
    public DragAndHoverLocation getDragAndHoverLocation(
        final double x,
        final double y,
        final ClipboardContents dragData) {
        // A new location object is returned on each call, and the hover position and drag data are
        // ignored in this branch.
        if (shouldPerformClickOnDragAndHover()) {
            return new ClickDragAndHoverLocation();
        } else {
            return super.getDragAndHoverLocation(x, y, dragData);
        }
    }

    /**
     * Invokes the menu item when a drag hovers over it.
     */
    protected class ClickDragAndHoverLocation implements DragAndHoverLocation {
        @Override
        public Widget getWidget() {
            return ActionMenuItemWidget.this;
        }

        @Override
        public int getDragAndHoverDelay() {
            return -1;
        }

        @Override
        public void dragAndHovered(
            final double x,
            final double y) {
            // Invokes the outer menu item; the hover coordinates are not used.
            ActionMenuItemWidget.this.invoke();
        }
    }

    @Override
    public boolean canInvokeMenuItemAction(
        final double x,
        final double y) {
        // Only the enabled state decides, so the position passed in has no effect.
        return isEnabled();
    }

    /**
     * Passing null turns drag starts off again, because determineMouseInteraction tests for null.
     */
    public void setDragDataProvider(final Consumer<LocalClipboardContents> dragDataProvider) {
        this.mDragDataProvider = dragDataProvider;
    }


    /**
     * Protected so instances come from create(), which runs the init chain and afterConstruction.
     */
    protected ActionMenuItemWidget() {
    }

    /**
     * Null by default, which leaves the inherited mouse interaction in place.
     */
    private Consumer<LocalClipboardContents> mDragDataProvider;
}
