package com.drarovan.widget.menu.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.menu.iface.IMenuItemWidget;

/**
 * The MenuItemWidgetInvokedEvent is emitted by the menu item whenever its {@link com.drarovan.widget.menu.iface.IMenuItemWidget#invoke()} method is called.<br>
 * Most commonly thus is
 * <ul>
 * <li>when the user clicks on a menu item,</li>
 * <li>when the user hovers a menu item and presses ENTER</li>
 * <li>when the user types an accelerator keyboard shortcut and chooses a menu item with that shortcut</li>
 * </ul>
 */
public class MenuItemWidgetInvokedEvent extends SignalEvent {

    /**
     * The source is typed as IMenuItemWidget, so only a menu item can be the origin of this event.
     */
    public MenuItemWidgetInvokedEvent(final IMenuItemWidget source) {
        super(source);
    }

}
