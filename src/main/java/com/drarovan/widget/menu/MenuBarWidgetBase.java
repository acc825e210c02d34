/*
 * Gives MenuBarWidget its cloning, its reflection definition and its invariant hook. clone copies
 * the widget through ObjectCloner, getDefinition returns the shared MenuBarWidgetClass instance,
 * checkInvariant adds no checks beyond CellWidget's, and the properties init step is empty.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.menu.iface.IMenuBarWidgetBase;

public abstract class MenuBarWidgetBase extends CellWidget implements IMenuBarWidgetBase {
    protected MenuBarWidgetBase() {
    }

    protected final void initMenuBarWidgetProperties() {
    }

    @Override
    public MenuBarWidget clone() {
        // The cast requires this object to be a MenuBarWidget.
        return new ObjectCloner().cloneObject((MenuBarWidget) this);
    }

    @Override
    public MenuBarWidgetClass<? extends MenuBarWidget> getDefinition() {
        return MenuBarWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
