/*
 * Gives MenuItemProviderCellWidget its cloning, its reflection definition and its invariant hook.
 * clone casts this object to MenuItemProviderCellWidget and copies it through ObjectCloner, and
 * getDefinition returns the shared class definition. checkInvariant adds nothing to CellWidget's
 * checks, and the properties init step is empty.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.menu.iface.IMenuItemProviderCellWidgetBase;

public abstract class MenuItemProviderCellWidgetBase extends CellWidget implements IMenuItemProviderCellWidgetBase {
    protected MenuItemProviderCellWidgetBase() {
    }

    protected final void initMenuItemProviderCellWidgetProperties() {
    }

    @Override
    public MenuItemProviderCellWidget clone() {
        return new ObjectCloner().cloneObject((MenuItemProviderCellWidget) this);
    }

    @Override
    public MenuItemProviderCellWidgetClass<? extends MenuItemProviderCellWidget> getDefinition() {
        return MenuItemProviderCellWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
