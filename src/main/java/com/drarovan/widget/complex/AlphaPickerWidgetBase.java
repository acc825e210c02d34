/*
 * Adds no stored properties to ColorEditorWidget, so property initialization is empty and the
 * invariant is exactly the superclass's. Cloning and getDefinition both use the concrete
 * AlphaPickerWidget and its class singleton.
 */
package com.drarovan.widget.complex;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.complex.iface.IAlphaPickerWidgetBase;

public abstract class AlphaPickerWidgetBase
    extends
    ColorEditorWidget
    implements
    IAlphaPickerWidgetBase
{
    protected AlphaPickerWidgetBase()
    {
        super();
    }

    protected final void initAlphaPickerWidgetProperties()
    {
    }

    @Override
    public AlphaPickerWidget clone()
    {
        // The cast means a clone succeeds only when the object is an AlphaPickerWidget; any other
        // subclass would throw ClassCastException.
        return new ObjectCloner().cloneObject((AlphaPickerWidget) this);
    }

    @Override
    public AlphaPickerWidgetClass<? extends AlphaPickerWidget> getDefinition()
    {
        return AlphaPickerWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Check invariant of superclass
        super.checkInvariant();
    }
}
