/*
 * Adapts a StandardNotification to the event type, forwarding the merge so that subclasses' merge
 * rules, such as deduplication, apply.
 */
package com.drarovan.base.notification;

class StandardNotificationEvent extends NotificationEvent {
    public StandardNotificationEvent(StandardNotification notification) {
        mNotification = notification;
    }

    @Override
    public void mergeIntoNotifications(Notifications notifications) {
        mNotification.mergeIntoNotifications(notifications);
    }

    private final StandardNotification mNotification;
}
