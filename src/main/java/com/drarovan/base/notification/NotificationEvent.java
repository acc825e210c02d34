package com.drarovan.base.notification;

import static com.drarovan.projects.BaseNotificationsProject.nick;

/**
 * Event which can be {@link #trigger() triggered} to merge notifications into a
 * {@link Notifications} instance.
 */
public abstract class NotificationEvent {
    /**
     * Returns the global {@link NotificationEventHandler} which receives triggered notification
     * events.
     * <p>
     * Use {@link #setHandler(NotificationEventHandler)} to set this global handler.
     *
     * @return The event handler instance or {@code null} if no handler has been set via
     * {@link #setHandler(NotificationEventHandler)}.
     */
    public static NotificationEventHandler getHandler() {
        return HANDLER;
    }

    /**
     * Sets the notification event handler object responsible for handling notification events.
     * <p>The handler is expected to be set only once.
     *
     * @param handler Handler which can process {@link NotificationEvent} objects.
     */
    public static void setHandler(NotificationEventHandler handler) {
        // May be set only once, and only to a non-null handler.
        assert nick(HANDLER == null);
        assert nick(handler != null);
        HANDLER = handler;
    }

    /**
     * Triggers this event by sending it to the notification event handler.
     * <p>
     * Nothing happens if no handler has been set.
     */
    public void trigger() {
        // Without a handler the event is dropped, apart from the assertion. Notifications
        // triggered before setHandler() are lost.
        assert nick(HANDLER != null);
        if (HANDLER != null) {
            HANDLER.notificationEventTriggered(this);
        }
    }

    /**
     * Is called by a notification event handler to update notifications.
     * <p>
     * A typical implementation of this method will simply add a notification to the specified
     * {@link Notifications} instance.
     */
    public abstract void mergeIntoNotifications(Notifications notifications);

    /**
     * One handler shared by every event.
     */
    private static NotificationEventHandler HANDLER;

}
