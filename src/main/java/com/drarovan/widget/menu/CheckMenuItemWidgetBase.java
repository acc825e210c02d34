/*
 * Generated base for check menu items, directly under the toggle item. It clones through
 * ObjectCloner, returns the shared CheckMenuItemWidgetClass definition, and adds no state or
 * invariants.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.menu.iface.ICheckMenuItemWidgetBase;

public abstract class CheckMenuItemWidgetBase extends ToggleMenuItemWidget implements ICheckMenuItemWidgetBase {
    protected CheckMenuItemWidgetBase() {
    }

    /**
     * Empty, since this level has no properties.
     */
    protected final void initCheckMenuItemWidgetProperties() {
    }


    @Override
    public CheckMenuItemWidget clone() {
        return new ObjectCloner().cloneObject((CheckMenuItemWidget)this);
    }

    @Override
    public CheckMenuItemWidgetClass<? extends CheckMenuItemWidget> getDefinition() {
        return CheckMenuItemWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
