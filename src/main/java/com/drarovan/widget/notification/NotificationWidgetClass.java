/*
 * Describes NotificationWidget to the reflection model under the name notification_widget and id
 * 2405, with CellWidgetClass as its parent. The one shared instance is CLASS_DEFINITION.
 */
package com.drarovan.widget.notification;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class NotificationWidgetClass<T extends NotificationWidget> extends CellWidgetClass<T> {
	
	public static final String CLASS_NAME = "notification_widget";
	public static final String FULL_CLASS_NAME = "notification_widgets.notification_widget";
	public static final int CLASS_ID = 2405;
		
	public static final NotificationWidgetClass<NotificationWidget> CLASS_DEFINITION = new NotificationWidgetClass<NotificationWidget>();
	

	private NotificationWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	protected NotificationWidgetClass(String name, int id) {
		super(name, id);
	}

	@Override
	public void initParentClass() {
		// Called by the module's init in the parent pass, before members and invariants are added.
		setParentClass(CellWidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(List<MemberDefinition> list) {
		super.doAddMembers(list);
	}

	@Override
	public void addInvariants() {
		super.addInvariants();
	}
	
	@Override
	public Class<? extends NotificationWidget> getJavaClass() {
		return NotificationWidget.class;
	}
	
	@Override
	protected NotificationWidget allocate() {
		// Returns a bare widget from the protected constructor. initNotificationWidget is not run
		// here, so the widget has no notification.
		return new NotificationWidget();
	}
}
