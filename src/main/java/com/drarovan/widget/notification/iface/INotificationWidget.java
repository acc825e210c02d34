/*
 * Marker interface for notification widgets that adds no members.
 */
package com.drarovan.widget.notification.iface;

public interface INotificationWidget extends INotificationWidgetBase
{
}
