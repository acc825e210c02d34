package com.drarovan.base.notification;

/**
 * Handles triggered notification events, e.g. by merging them into the {@link Notifications}
 * instance of an application.
 *
 * @see NotificationEvent
 */
public interface NotificationEventHandler {
    /**
     * Called once per trigger(); a typical handler calls mergeIntoNotifications on the event.
     */
    void notificationEventTriggered(NotificationEvent notificationEvent);
}
