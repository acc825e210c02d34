/*
 * Supplies the generated plumbing for the decorations layout widget: its class definition, cloning
 * through ObjectCloner, an empty property-init hook and an invariant check that defers to Widget.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.ICustomWindowDecorationsLayoutWidgetBase;

public abstract class CustomWindowDecorationsLayoutWidgetBase extends Widget implements ICustomWindowDecorationsLayoutWidgetBase {


    /**
     * Casts this to the concrete subclass before cloning, so every instance must be a
     * CustomWindowDecorationsLayoutWidget.
     */
    @Override
    public CustomWindowDecorationsLayoutWidget clone() {
        return new ObjectCloner().cloneObject((CustomWindowDecorationsLayoutWidget) this);
    }


    protected CustomWindowDecorationsLayoutWidgetBase() {}


    /**
     * Called at the end of initCustomWindowDecorationsLayoutWidget; it has no properties to set up
     * yet.
     */
    protected final void initCustomWindowDecorationsLayoutWidgetProperties() {
    }


    @Override
    public CustomWindowDecorationsLayoutWidgetClass<? extends CustomWindowDecorationsLayoutWidget> getDefinition() {
        return CustomWindowDecorationsLayoutWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
