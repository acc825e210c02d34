/*
 * Abstract base that supplies the reflection plumbing for NotificationsOverlayWidget. clone copies
 * the object with ObjectCloner, getDefinition returns the shared
 * NotificationsOverlayWidgetClass.CLASS_DEFINITION, and checkInvariant defers entirely to
 * CellWidget. initNotificationsOverlayWidgetProperties is an empty final hook, called by the
 * subclass initializer right after initCellWidget.
 */
package com.drarovan.widget.notification;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.notification.iface.INotificationsOverlayWidgetBase;

public abstract class NotificationsOverlayWidgetBase extends CellWidget
    implements INotificationsOverlayWidgetBase
{
    //========================================================================================================
    // Constructor(s)
    //========================================================================================================

    protected NotificationsOverlayWidgetBase()
    {
    }

    /**
     * Empty and final, so subclasses cannot use it to add their own setup.
     */
    protected final void initNotificationsOverlayWidgetProperties()
    {
    }

    //========================================================================================================
    // Clone
    //========================================================================================================

    @Override
    public NotificationsOverlayWidget clone()
    {
        // The cast requires this object to be a NotificationsOverlayWidget; any other subclass
        // would throw ClassCastException.
        return new ObjectCloner().cloneObject((NotificationsOverlayWidget) this);
    }

    //========================================================================================================
    // Class 
    //========================================================================================================

    @Override
    public NotificationsOverlayWidgetClass<? extends NotificationsOverlayWidget> getDefinition()
    {
        // Every instance returns the same metaclass object.
        return NotificationsOverlayWidgetClass.CLASS_DEFINITION;
    }

    //========================================================================================================
    // Invariant validation        
    //========================================================================================================

    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        // Adds nothing beyond CellWidget's invariant checks.
        super.checkInvariant();

    }
}
