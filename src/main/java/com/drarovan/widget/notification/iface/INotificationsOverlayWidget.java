/*
 * Marker interface for notifications overlay widgets that adds no members.
 */
package com.drarovan.widget.notification.iface;

public interface INotificationsOverlayWidget extends INotificationsOverlayWidgetBase
{
}
