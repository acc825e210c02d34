/*
 * Marker interface for notifications indicator widgets that adds no members.
 */
package com.drarovan.widget.notification.iface;

public interface INotificationsIndicatorWidget extends INotificationsIndicatorWidgetBase
{
}
