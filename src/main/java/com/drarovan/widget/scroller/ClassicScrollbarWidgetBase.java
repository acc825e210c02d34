/*
 * Abstract layer between ScrollbarWidget and ClassicScrollbarWidget. It links instances to
 * ClassicScrollbarWidgetClass, copies them with ObjectCloner and passes invariant checks up to the
 * scrollbar.
 */
package com.drarovan.widget.scroller;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.scroller.iface.IClassicScrollbarWidgetBase;

/**
 * Functionality for scrollbar widgets.
 *
 */
public abstract class ClassicScrollbarWidgetBase
extends ScrollbarWidget
implements IClassicScrollbarWidgetBase
{
    protected ClassicScrollbarWidgetBase()
    {
    }


    protected final void initClassicScrollbarWidgetProperties()
    {
    }


    /**
     * The cast makes the copy's type ClassicScrollbarWidget.
     */
    public ClassicScrollbarWidget clone()
    {
        return new ObjectCloner().cloneObject((ClassicScrollbarWidget)this);
    }


    public ClassicScrollbarWidgetClass<? extends ClassicScrollbarWidget> getDefinition()
    {
        return ClassicScrollbarWidgetClass.CLASS_DEFINITION;
    }


    public void checkInvariant()
    throws InvariantFailedException
    {
        super.checkInvariant();
    }

}
