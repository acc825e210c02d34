package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.menu.iface.IMenuPanelWidgetBase;

/**
 * A MenuPanelWidget visualizes a list of items that can be selected by the user. Each item is visualized by a
 * MenuItemWidget.
 */
public abstract class MenuPanelWidgetBase extends MenuWidget implements IMenuPanelWidgetBase {
    // -----------------------------------------
    // GENERAL

    protected MenuPanelWidgetBase() {
        super();
    }

    protected final void initMenuPanelWidgetProperties() {}

    // -----------------------------------------
    // UTILITIES

    @Override
    public MenuPanelWidget clone() {
        // The cast requires the runtime object to be a MenuPanelWidget; any other subclass throws
        // ClassCastException.
        return new ObjectCloner().cloneObject((MenuPanelWidget) this);
    }

    @Override
    public MenuPanelWidgetClass<? extends MenuPanelWidget> getDefinition() {
        return MenuPanelWidgetClass.CLASS_DEFINITION;
    }

    // -----------------------------------------
    // INVARIANTS

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no invariants of its own beyond those of MenuWidget.
        super.checkInvariant();
    }
}
