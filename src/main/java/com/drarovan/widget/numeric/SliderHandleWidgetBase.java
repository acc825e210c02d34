/*
 * Base layer for the slider handle. It adds no stored properties of its own, links every instance
 * to the shared SliderHandleWidgetClass definition, and leaves cloning to ObjectCloner and
 * invariant checks to Widget.
 */
package com.drarovan.widget.numeric;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.numeric.iface.ISliderHandleWidgetBase;

/**
 * Base class for SliderHandleWidget.
 */
public abstract class SliderHandleWidgetBase extends Widget implements ISliderHandleWidgetBase {

    /**
     * Default constructor.
     */
    protected SliderHandleWidgetBase() {
        super();
    }

    /**
     * @hidden
     * Initializes the stored properties; there are none in this class.
     */
    protected final void initSliderHandleWidgetProperties() {
    }

    /** @api */
    @Override
    public SliderHandleWidget clone() {
        // The cast assumes every concrete instance is a SliderHandleWidget.
        return new ObjectCloner().cloneObject((SliderHandleWidget) this);
    }

    /** @api */
    @Override
    public SliderHandleWidgetClass<? extends SliderHandleWidget> getDefinition() {
        // Returns the same static definition for every instance, whatever its runtime subclass.
        return SliderHandleWidgetClass.CLASS_DEFINITION;
    }

    /** @hidden */
    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
    }
}
