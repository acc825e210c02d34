/*
 * Base of the plain menu separator: it supplies cloning, the reflection definition and an empty
 * property hook, and adds no state of its own.
 */
package com.drarovan.widget.menu;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.menu.iface.IMenuSeparatorWidgetBase;

/**
 * Base class of {@link MenuSeparatorWidget}, a horizontal separator line
 * between menu items.
 */
public abstract class MenuSeparatorWidgetBase extends Widget
                                              implements
                                                  IMenuSeparatorWidgetBase {
    /********************
     * Construction *
     ********************/

    protected MenuSeparatorWidgetBase() {
    }

    /**
     * Called from initMenuSeparatorWidget after initWidget; there are no properties to set here.
     */
    protected final void initMenuSeparatorWidgetProperties() {
    }

    /********************
     * Query *
     ********************/

    @Override
    public MenuSeparatorWidget clone() {
        // The cast lets the cloner return the concrete separator type.
        return new ObjectCloner().cloneObject((MenuSeparatorWidget) this);
    }

    @Override
    public MenuSeparatorWidgetClass<? extends MenuSeparatorWidget> getDefinition() {
        return MenuSeparatorWidgetClass.CLASS_DEFINITION;
    }

    /********************
     * Overwritten from parent classes *
     ********************/

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Adds no invariants beyond the parent's.
        super.checkInvariant();
    }

}
