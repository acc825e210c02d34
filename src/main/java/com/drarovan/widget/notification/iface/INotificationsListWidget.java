/*
 * Marker interface for notifications list widgets that adds no members.
 */
package com.drarovan.widget.notification.iface;

public interface INotificationsListWidget extends INotificationsListWidgetBase
{
}
