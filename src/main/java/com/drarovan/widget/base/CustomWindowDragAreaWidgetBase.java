/*
 * Supplies the generated plumbing for the drag area widget, building on CellWidget: its class
 * definition, cloning through ObjectCloner, an empty property-init hook and an invariant check
 * that defers to the parent.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.ICustomWindowDragAreaWidgetBase;

public abstract class CustomWindowDragAreaWidgetBase extends CellWidget implements ICustomWindowDragAreaWidgetBase {


    /**
     * Casts this to the concrete CustomWindowDragAreaWidget before cloning, so every instance must
     * be of that subclass.
     */
    @Override
    public CustomWindowDragAreaWidget clone() {
        return new ObjectCloner().cloneObject((CustomWindowDragAreaWidget) this);
    }


    protected CustomWindowDragAreaWidgetBase() {}


    /**
     * Called at the end of initCustomWindowDragAreaWidget; it has no properties to initialize.
     */
    protected final void initCustomWindowDragAreaWidgetProperties() {
    }


    @Override
    public CustomWindowDragAreaWidgetClass<? extends CustomWindowDragAreaWidget> getDefinition() {
        return CustomWindowDragAreaWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
