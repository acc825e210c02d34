/*
 * Supplies the shared plumbing for popup chooser item widgets: cloning, the type's reflective
 * definition, and invariant checking inherited from CellWidget.
 */
package com.drarovan.widget.chooser;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.chooser.iface.IPopupChooserItemWidgetBase;

public abstract class PopupChooserItemWidgetBase extends CellWidget implements IPopupChooserItemWidgetBase
{
    protected PopupChooserItemWidgetBase()
    {

    }
    
    protected final void initPopupChooserItemWidgetProperties()
    {

    }
    
    public PopupChooserItemWidget clone()
    {
        // The cast works because PopupChooserItemWidget extends this class, and the copy is made
        // by ObjectCloner.
        return new ObjectCloner().cloneObject((PopupChooserItemWidget)this);
    }
    
    public PopupChooserItemWidgetClass<? extends PopupChooserItemWidget> getDefinition()
    {
        // Each instance returns the same static definition object.
        return PopupChooserItemWidgetClass.CLASS_DEFINITION;
    }
    
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
    }
}
