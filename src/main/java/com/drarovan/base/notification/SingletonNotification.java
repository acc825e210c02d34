package com.drarovan.base.notification;

/**
 * Notification which removes an existing notification of the same class when it is merged into a
 * {@link Notifications} instance.
 */
public abstract class SingletonNotification extends StandardNotification {
    @Override
    protected void mergeIntoNotifications(Notifications notifications) {
        // Exact class match, so subclasses do not replace each other; only the first match is
        // removed.
        final Notification existingNotification = notifications.getFirstNotificationMatching(notification -> notification.getClass() == SingletonNotification.this.getClass());
        if (existingNotification != null)
            notifications.removeNotification(existingNotification);
        // Returning false clears the previous instance without adding a new one.
        if (shouldAdd())
            notifications.addNotification(this);
    }

    protected boolean shouldAdd() {
        return true;
    }
}
