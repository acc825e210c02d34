/*
 * Intermediate base between NumberFieldWidget and MultiNumberFieldWidget that ties the widget to
 * its class definition, clones it through ObjectCloner and leaves invariant checks to the
 * superclass.
 */
package com.drarovan.widget.numeric;

import com.drarovan.ramona.core.InvariantFailedException;

/**
 * Implementation class for MultiNumberFieldWidgetBase
 */
public abstract class MultiNumberFieldWidgetBase extends com.drarovan.widget.numeric.NumberFieldWidget implements com.drarovan.widget.numeric.iface.IMultiNumberFieldWidgetBase
{
    protected MultiNumberFieldWidgetBase()
    {
    }

    /**
     * Empty; initMultiNumberFieldWidget calls it after the superclass init.
     */
    protected final void initMultiNumberFieldWidgetProperties()
    {
    }

    @Override
    public MultiNumberFieldWidget clone()
    {
        // The cast requires the instance to be a MultiNumberFieldWidget.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((MultiNumberFieldWidget)this);
    }

    @Override
    public MultiNumberFieldWidgetClass<? extends MultiNumberFieldWidget> getDefinition()
    {
        return MultiNumberFieldWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();

    }

}
