/*
 * Abstract base that supplies the reflection plumbing for NotificationsListWidget. clone copies
 * the object with ObjectCloner, getDefinition returns the shared
 * NotificationsListWidgetClass.CLASS_DEFINITION, and checkInvariant adds nothing to CellWidget's
 * checks. initNotificationsListWidgetProperties is empty and final; the subclass initializer calls
 * it right after initCellWidget.
 */
package com.drarovan.widget.notification;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.notification.iface.INotificationsListWidgetBase;

public abstract class NotificationsListWidgetBase extends CellWidget
    implements INotificationsListWidgetBase
{
    //========================================================================================================
    // Constructor(s)
    //========================================================================================================

    protected NotificationsListWidgetBase()
    {
    }

    /**
     * Empty; because it is final, subclasses cannot attach their own property setup here.
     */
    protected final void initNotificationsListWidgetProperties()
    {
    }


    //========================================================================================================
    // Clone
    //========================================================================================================

    @Override
    public NotificationsListWidget clone()
    {
        // The cast requires this object to be a NotificationsListWidget; any other subclass would
        // throw ClassCastException.
        return new ObjectCloner().cloneObject((NotificationsListWidget) this);
    }


    //========================================================================================================
    // Class 
    //========================================================================================================

    @Override
    public NotificationsListWidgetClass<? extends NotificationsListWidget> getDefinition()
    {
        // Every instance returns the same metaclass object.
        return NotificationsListWidgetClass.CLASS_DEFINITION;
    }


    //========================================================================================================
    // Invariant validation        
    //========================================================================================================

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // No checks of its own; only CellWidget's invariant is verified.
        super.checkInvariant();

    }
}
