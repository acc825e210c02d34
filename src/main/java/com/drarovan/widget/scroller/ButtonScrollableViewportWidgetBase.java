/*
 * Abstract layer between ViewportWidget and ButtonScrollableViewportWidget. It links instances to
 * their class definition, copies them with ObjectCloner and passes invariant checks up to the
 * viewport.
 */
package com.drarovan.widget.scroller;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.scroller.iface.IButtonScrollableViewportWidgetBase;

/**
 * A combination of a viewport, and buttons.
 */
public abstract class ButtonScrollableViewportWidgetBase
extends ViewportWidget
implements IButtonScrollableViewportWidgetBase
{
    protected ButtonScrollableViewportWidgetBase()
    {
    }


    protected final void initButtonScrollableViewportWidgetProperties()
    {
    }


    /**
     * The cast gives the copy the concrete ButtonScrollableViewportWidget type that callers
     * receive.
     */
    public ButtonScrollableViewportWidget clone()
    {
        return new ObjectCloner().cloneObject((ButtonScrollableViewportWidget)this);
    }


    public ButtonScrollableViewportWidgetClass<? extends ButtonScrollableViewportWidget> getDefinition()
    {
        return ButtonScrollableViewportWidgetClass.CLASS_DEFINITION;
    }


    public void checkInvariant()
    throws InvariantFailedException
    {
        super.checkInvariant();
    }

}
