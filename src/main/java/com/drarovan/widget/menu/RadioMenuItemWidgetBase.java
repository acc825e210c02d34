/*
 * The shared base of radio menu items: it ties them to the RadioMenuItemWidgetClass descriptor and
 * clones through ObjectCloner, while initialization and invariant checks add nothing to
 * ToggleMenuItemWidget.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.menu.iface.IRadioMenuItemWidgetBase;

public abstract class RadioMenuItemWidgetBase extends ToggleMenuItemWidget implements IRadioMenuItemWidgetBase {
    protected RadioMenuItemWidgetBase() {

    }

    protected final void initRadioMenuItemWidgetProperties() {

    }

    @Override
    public RadioMenuItemWidget clone() {
        // The cast means cloning works only on RadioMenuItemWidget instances and throws
        // ClassCastException otherwise.
        return new ObjectCloner().cloneObject((RadioMenuItemWidget) this);
    }

    @Override
    public RadioMenuItemWidgetClass<? extends RadioMenuItemWidget> getDefinition() {
        return RadioMenuItemWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
