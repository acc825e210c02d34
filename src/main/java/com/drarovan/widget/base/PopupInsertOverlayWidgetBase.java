/*
 * Abstract base for the popup insert overlay widget that adds no properties of its own and leaves
 * cloning, class-definition lookup and invariant checks to shared machinery.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.iface.IPopupInsertOverlayWidgetBase;

public abstract class PopupInsertOverlayWidgetBase extends Widget implements IPopupInsertOverlayWidgetBase
{
           protected PopupInsertOverlayWidgetBase()
    {
    }
    
    protected final void initPopupInsertOverlayWidgetProperties()
    {
    }
    
    @Override
    public PopupInsertOverlayWidget clone()
    {
        // The cast throws ClassCastException unless this object is a PopupInsertOverlayWidget.
        return new ObjectCloner().cloneObject((PopupInsertOverlayWidget) this);
    }
    
    @Override
    public PopupInsertOverlayWidgetClass<? extends com.drarovan.widget.base.PopupInsertOverlayWidget> getDefinition()
    {
        // Every instance returns the same shared definition.
        return PopupInsertOverlayWidgetClass.CLASS_DEFINITION;
    }
    
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
    
}
