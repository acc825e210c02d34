package com.drarovan.widget.notification;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.notification.iface.INotificationWidgetBase;

/**
 * 
 * <p>A NotificationWidget widget. This widget displays a single
 * notification.</p>
 * 
 * 
 */
public abstract class NotificationWidgetBase extends CellWidget implements INotificationWidgetBase {
	protected NotificationWidgetBase() {
		super();
	}
	
	protected final void initNotificationWidgetProperties() {
	}
	
	/** Create a new object that is a copy of "this". 
	 * 
	 * @return a new copy of this object
	 */
	public NotificationWidget clone() {
		// The cast only succeeds when this object is a NotificationWidget. Any other subclass
		// throws ClassCastException here.
		return new ObjectCloner().cloneObject((NotificationWidget)this);
	}
	
	@Override
	public NotificationWidgetClass<? extends NotificationWidget> getDefinition() {
		// Every instance, subclass or not, reports the one shared NotificationWidget class
		// definition.
		return NotificationWidgetClass.CLASS_DEFINITION;
	};
	
	@Override
	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();
	}
}
