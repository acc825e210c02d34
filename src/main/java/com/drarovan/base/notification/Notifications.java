package com.drarovan.base.notification;

import com.drarovan.base.log.Log;
import com.drarovan.base.log.LogLevel;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleListValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

import static com.drarovan.projects.BaseNotificationsProject.nick;

/**
 * Ordered, observable list of active notifications. Adding sets each notification's back-reference
 * and removing clears it.
 */
public class Notifications {
    public ListValue<Notification> getNotificationsListValue() {
        return mNotifications;
    }

    /**
     * Adds a notification.
     * <p>
     * The notification is inserted at the position returned by
     * {@link #getNotificationInsertIndex(Notification)} and logged with the log level of its type.
     *
     * @param notification Notification to be added (must not be {@code null}).
     */
    public void addNotification(Notification notification) {
        assert nick(notification != null);
        assert nick(!mNotifications.contains(notification));
        // Subclasses choose the position; it must lie in 0..count, where count means appending.
        final int index = getNotificationInsertIndex(notification);
        assert nick(index >= 0 && index <= mNotifications.getCount());
        mNotifications.add(index, notification);
        notification.setNotifications(this);
        // Logged once per add, at the level of the notification's type, with its exception
        // attached if present.
        final LogLevel notificationLogLevel = notification.getNotificationType().getLogLevel();
        if (LOG.shouldLog(notificationLogLevel)) {
            final String message = notification.toString();
            final Throwable exception = notification.getException();
            if (exception != null)
                LOG.log(notificationLogLevel, message, exception);
            else
                LOG.log(notificationLogLevel, message);
        }
    }

    /**
     * Returns the position where a notification should be inserted.
     *
     * @param notification Notification to be inserted.
     * @return Position where the new notification should be inserted (must not be negative or
     * larger than the number of notifications).
     */
    protected int getNotificationInsertIndex(Notification notification) {
        // By default notifications are appended at the end.
        return mNotifications.getCount();
    }

    /**
     * Equivalent to {@link #removeNotifications(Collection)} with a single argument.
     *
     * @param notification Notification to remove (must not be {@code null}).
     */
    public void removeNotification(Notification notification) {
        // The notification must currently be in this list; removing it twice breaks the
        // attach/detach rule in setNotifications.
        assert nick(notification != null);
        assert nick(mNotifications.contains(notification));
        mNotifications.remove(notification);
        notification.setNotifications(null);
    }

    public void removeNotifications(Collection<? extends Notification> notifications) {
        notifications.forEach(this::removeNotification);
    }

    public void removeNotificationsMatching(Predicate<Notification> filter) {
        // Iterate over a copy so removals do not modify the list being traversed.
        final List<Notification> list = new ArrayList<>(mNotifications);
        for (Notification notification : list) {
            if (filter.test(notification))
                removeNotification(notification);
        }
    }

    public void removeAllNotifications() {
        // Copy first for the same reason: removeNotifications walks its argument while the live
        // list shrinks.
        removeNotifications(new ArrayList<>(mNotifications));
    }

    @SuppressWarnings("unchecked")
    public <T> T getFirstNotificationOfType(Class<T> notificationType) {
        for (Notification notification : mNotifications) {
            // Subclasses match too; returns null when nothing matches.
            if (notificationType.isAssignableFrom(notification.getClass()))
                return (T) notification;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getNotificationsOfType(Class<T> notificationType) {
        final List<T> result = new ArrayList<>(3);
        for (Notification notification : mNotifications) {
            if (notificationType.isAssignableFrom(notification.getClass()))
                result.add((T) notification);
        }
        return result;
    }

    public List<Notification> getNotificationsMatching(Filter<Notification> filter) {
        final List<Notification> result = new ArrayList<>(3);
        for (Notification notification : mNotifications) {
            if (filter.accepts(notification))
                result.add(notification);
        }
        return result;
    }

    public Notification getFirstNotificationMatching(Filter<Notification> filter) {
        for (Notification notification : mNotifications) {
            if (filter.accepts(notification))
                return notification;
        }
        return null;
    }

    private final SimpleListValue<Notification> mNotifications = new SimpleListValue<>();

    private static final Log LOG = Log.get("notifications");
}
