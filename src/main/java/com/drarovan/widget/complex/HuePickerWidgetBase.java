/*
 * Connects HuePickerWidget to reflection. getDefinition returns HuePickerWidgetClass's singleton,
 * and clone copies the widget through ObjectCloner. The properties initializer and the invariant
 * check add nothing beyond ColorEditorWidget.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IHuePickerWidgetBase;

public abstract class HuePickerWidgetBase extends ColorEditorWidget implements IHuePickerWidgetBase {
    protected HuePickerWidgetBase() {
    }

    protected final void initHuePickerWidgetProperties() {
    }

    @Override
    public HuePickerWidget clone() {
        // The cast gives clone the concrete return type; on any other subclass of this base it
        // throws ClassCastException.
        return new ObjectCloner().cloneObject((HuePickerWidget)this);
    }

    @Override
    public HuePickerWidgetClass<? extends HuePickerWidget> getDefinition() {
        return HuePickerWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
