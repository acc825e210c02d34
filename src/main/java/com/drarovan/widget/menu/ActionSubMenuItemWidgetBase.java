/*
 * Generated base for action submenu items. It clones through ObjectCloner, reports the shared
 * ActionSubMenuItemWidgetClass definition, and adds no state or invariants of its own.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.menu.iface.IActionSubMenuItemWidgetBase;

public abstract class ActionSubMenuItemWidgetBase extends SubMenuItemWidget implements IActionSubMenuItemWidgetBase {
    protected ActionSubMenuItemWidgetBase() {
    }

    /**
     * Empty, since this level adds no properties to initialise.
     */
    protected final void initActionSubMenuItemWidgetProperties() {
    }


    @Override
    public ActionSubMenuItemWidget clone() {
        // The cast gives clone its concrete return type.
        return new ObjectCloner().cloneObject((ActionSubMenuItemWidget)this);
    }

    @Override
    public ActionSubMenuItemWidgetClass<? extends ActionSubMenuItemWidget> getDefinition() {
        // Always the single shared definition instance.
        return ActionSubMenuItemWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
