/*
 * Abstract base that holds LabelMenuItemWidget's plumbing: an empty property init, cloning, the
 * link to its class definition, and an invariant check that only defers to the parent.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.menu.iface.ILabelMenuItemWidgetBase;

public abstract class LabelMenuItemWidgetBase extends MenuItemWidget implements ILabelMenuItemWidgetBase {

    protected LabelMenuItemWidgetBase() {
    }

    protected final void initLabelMenuItemWidgetProperties() {
    }

    @Override
    public LabelMenuItemWidget clone() {
        // The cast throws ClassCastException unless the runtime object is a LabelMenuItemWidget.
        return new ObjectCloner().cloneObject((LabelMenuItemWidget) this);
    }

    @Override
    public LabelMenuItemWidgetClass<? extends LabelMenuItemWidget> getDefinition() {
        return LabelMenuItemWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }

}
