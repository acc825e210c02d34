/*
 * Keeps a filtered, optionally delayed mirror of a Notifications list, plus derived counters and
 * flags for a UI to bind to. The constructor registers a listener on the source list. Insertions
 * go through notificationAdded, which applies the filter, may schedule a delayed retry with the
 * DelayScheduler, and then appends the notification and updates the per-type counts, the activity
 * count, the shown flag and any timeout dismissal. Removals go through aboutToRemoveNotification,
 * which reverses those counts. updateNotifications resets all derived state and replays the source
 * list without delays. dispose detaches the listener.
 */
package com.drarovan.base.notification;

import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.AbstractListChangedListener;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleInt32Value;
import com.drarovan.base.values.simple.SimpleListValue;

import static com.drarovan.projects.BaseNotificationsProject.nick;

public class NotificationsView {
    public NotificationsView(Notifications notifications,
                             Filter<Notification> filter,
                             DelayScheduler delayScheduler) {
        mNotifications = notifications;
        mNotificationFilter = filter;
        mDelayScheduler = delayScheduler;
        mFilteredNotifications = new SimpleListValue<>();
        // The listener reacts to later insertions and removals. The constructor itself copies no
        // existing notifications; updateNotifications does that.
        notifications.getNotificationsListValue().addListChangedListener(mNotificationsListener);
    }

    public void dispose() {
        // Undoes the registration made in the constructor, so the source list stops calling into
        // this view.
        mNotifications.getNotificationsListValue().removeListChangedListener(mNotificationsListener);
    }

    public SimpleBooleanValue getIsShownValue() {
        return mIsShown;
    }

    public Notifications getNotifications() {
        return mNotifications;
    }

    /**
     * Returns a list value with all notifications handled by this instance.
     * <p>
     * Note that the returned list might not have the same size as the {@link Notifications}
     * instance this instance is bound to. The notifications are filtered through the current
     * {@link #getNotificationFilter() notification filter}.
     *
     * @return A list value with all notifications handled by this instance.
     */
    public ListValue<? super Notification> getNotificationsListValue() {
        // This is the filtered mirror, so its size can be smaller than the source list, and
        // positions need not match.
        return mFilteredNotifications;
    }

    public Filter<? super Notification> getNotificationFilter() {
        return mNotificationFilter;
    }

    /**
     * Changes the notification filter returned by {@link #getNotificationFilter()} and triggers
     * an update of all notifications via {@link #updateNotifications()}.
     *
     * @param notificationFilter the new notification filter.
     */
    public void setNotificationFilter(Filter<Notification> notificationFilter) {
        // A null filter disables filtering, because notificationAdded only tests a non-null
        // filter.
        mNotificationFilter = notificationFilter;
        // The full rebuild re-evaluates every source notification against the new filter and
        // recomputes every counter.
        updateNotifications();
    }

    public BooleanValue getHasNotificationsValue() {
        return mHasNotificationsValue;
    }

    public Int32Value getNumNotificationsValue() {
        return mNumNotificationsValue;
    }

    public Int32Value getNumErrorsValue() {
        return mNumErrorsValue;
    }

    public Int32Value getNumWarningsValue() {
        return mNumWarningsValue;
    }

    public Int32Value getNumMessages() {
        return mNumMessages;
    }

    public SimpleBooleanValue getHasTasksIndicatingActivityValue() {
        return mHasTasksIndicatingActivity;
    }

    /**
     * Adds a notification accepted by the filter, possibly after the notification's delay.
     *
     * @param notification   Notification to add.
     * @param addImmediately Whether this method was called by a {@link Runnable} scheduled to add
     *                       this notification (to avoid scheduling the {@link Runnable} again).
     */
    private void notificationAdded(Notification notification,
                                   boolean addImmediately) {
        assert nick(notification != null);
        // Precondition: the notification is not already in the filtered list, so it cannot be
        // counted twice.
        assert nick(mFilteredNotifications.getItemIndex(notification) < 0);

        // A rejected notification is ignored entirely, so it never reaches the counters or the
        // timeout scheduling.
        if (mNotificationFilter != null) {
            if (!mNotificationFilter.accepts(notification))
                return;
        }

        // Example: an INFORMATION notification has a default delay of 300. The first call
        // schedules a task for 300 ms later and returns, and that task calls back with
        // addImmediately set to true.
        if (!addImmediately) {
            final int delay = notification.getDelayBeforeShowingInMs();
            if (delay > 0) {
                mDelayScheduler.scheduleTimerTask(
                        () -> {
                            // Checked again when the task fires. The notification may have been
                            // removed from its Notifications during the delay (isActive is false),
                            // or an updateNotifications rebuild may already have added it.
                            if (notification.isActive()
                                    && !mFilteredNotifications.contains(notification)) {
                                notificationAdded(notification, true);
                            }
                        },
                        delay
                );
                return;
            }
        }

        assert nick(mNotificationFilter == null || mNotificationFilter.accepts(notification));

        assert nick(mFilteredNotifications.getItemIndex(notification) < 0);
        // No source index is passed here, so the filtered order can differ from the source order.
        mFilteredNotifications.add(
                notification
        );
        // Each type feeds exactly one per-type counter. The total below is incremented for every
        // type, so it equals the sum of the three.
        switch (notification.getNotificationType()) {
            case ERROR:
                mNumErrorsValue.setIntegerValue(mNumErrorsValue.getIntegerValue() + 1);
                break;
            case INFORMATION:
                mNumMessages.setIntegerValue(mNumMessages.getIntegerValue() + 1);
                break;
            case WARNING:
                mNumWarningsValue.setIntegerValue(mNumWarningsValue.getIntegerValue() + 1);
                break;
        }
        mNumNotificationsValue.setIntegerValue(mNumNotificationsValue.getIntegerValue() + 1);
        // Derived from the list size rather than from the counter.
        mHasNotificationsValue.setBoolValue(mFilteredNotifications.getCount() > 0);
        // Kept as a plain int, with the boolean value tracking whether it is above zero. For
        // example, two active tasks give a count of 2 and true, and removing one leaves 1 and
        // true.
        if (notification.isIndicatingActivity()) {
            assert nick(mNumTasksIndicatingActivity >= 0);
            ++mNumTasksIndicatingActivity;
            mHasTasksIndicatingActivity.setBoolValue(mNumTasksIndicatingActivity > 0);
        }
        // Only ever raises the flag. Holders of getIsShownValue can lower it.
        if (notification.isImportantNotification())
            mIsShown.setBoolValue(true);
        // The timeout is given in seconds and converted to ms, so 5 becomes 5000. The default
        // dismiss removes the notification from its Notifications, which reaches
        // aboutToRemoveNotification through the listener.
        if (notification.getTimeOutInSeconds() > 0) {
            mDelayScheduler.scheduleTimerTask(
                    () -> notification.dismiss(),
                    1000 * notification.getTimeOutInSeconds()
            );
        }
    }

    private void aboutToRemoveNotification(Notification notification) {
        assert nick(notification != null);

        // Notifications rejected by the filter, or still waiting for their delay, were never
        // added, so removing them needs no counter changes.
        if (!mFilteredNotifications.contains(notification))
            return;

        assert nick(mFilteredNotifications.getItemIndex(notification) >= 0);
        mFilteredNotifications.remove(
                notification
        );
        // Mirrors the increments in notificationAdded exactly, which keeps every counter equal to
        // the counts in the filtered list.
        switch (notification.getNotificationType()) {
            case ERROR:
                mNumErrorsValue.setIntegerValue(mNumErrorsValue.getIntegerValue() - 1);
                break;
            case INFORMATION:
                mNumMessages.setIntegerValue(mNumMessages.getIntegerValue() - 1);
                break;
            case WARNING:
                mNumWarningsValue.setIntegerValue(mNumWarningsValue.getIntegerValue() - 1);
                break;
        }
        mNumNotificationsValue.setIntegerValue(mNumNotificationsValue.getIntegerValue() - 1);
        mHasNotificationsValue.setBoolValue(mFilteredNotifications.getCount() > 0);
        if (notification.isIndicatingActivity()) {
            // The count cannot go below zero, because increments and decrements only happen for
            // notifications present in the filtered list.
            assert nick(mNumTasksIndicatingActivity > 0);
            --mNumTasksIndicatingActivity;
            mHasTasksIndicatingActivity.setBoolValue(mNumTasksIndicatingActivity > 0);
        }
    }

    /**
     * Resets every derived value first, so the counters restart from zero. It then replays each
     * source notification with addImmediately set to true, which skips delays; the filter and
     * timeout scheduling still apply.
     */
    public void updateNotifications() {
        mFilteredNotifications.clear();
        mHasNotificationsValue.setBoolValue(false);
        mNumNotificationsValue.setIntegerValue(0);
        mNumErrorsValue.setIntegerValue(0);
        mNumWarningsValue.setIntegerValue(0);
        mNumMessages.setIntegerValue(0);
        mHasTasksIndicatingActivity.setBoolValue(false);
        mNumTasksIndicatingActivity = 0;
        mNotifications.getNotificationsListValue().getValue().forEach(notification -> {
            notificationAdded(notification, true);
        });
    }

    private final Notifications mNotifications;

    private final SimpleListValue<Notification> mFilteredNotifications;

    /**
     * Null means every notification is accepted.
     */
    private Filter<? super Notification> mNotificationFilter;

    private final SimpleBooleanValue mHasNotificationsValue =
            new SimpleBooleanValue(false);

    private final SimpleInt32Value mNumNotificationsValue =
            new SimpleInt32Value(0);

    private final SimpleInt32Value mNumErrorsValue =
            new SimpleInt32Value(0);

    private final SimpleInt32Value mNumWarningsValue =
            new SimpleInt32Value(0);

    private final SimpleInt32Value mNumMessages =
            new SimpleInt32Value(0);

    private final SimpleBooleanValue mHasTasksIndicatingActivity =
            new SimpleBooleanValue(false);

    /**
     * Backing counter for mHasTasksIndicatingActivity.
     */
    private int mNumTasksIndicatingActivity;

    private final ListChangedListener<Notification> mNotificationsListener;

    {
        // Created in an instance initializer, which runs before the constructor body, so the field
        // is already set when the constructor registers it.
        mNotificationsListener = new AbstractListChangedListener<Notification>() {
            @Override
            protected void insertedItem(ListValue<? extends Notification> source,
                                        Notification item,
                                        int index) {
                // Passing false lets live insertions honour each notification's showing delay.
                notificationAdded(item, false);
            }

            @Override
            protected void aboutToRemoveItem(ListValue<? extends Notification> source,
                                             Notification item,
                                             int index) {
                // Runs before the source drops the item, so the notification's type and activity
                // flag are read while it is still listed.
                aboutToRemoveNotification(item);
            }
        };
    }

    /**
     * Starts true. Important notifications set it to true again when added.
     */
    private final SimpleBooleanValue mIsShown = new SimpleBooleanValue(true);

    /**
     * Used both for delayed additions and for timeout dismissals.
     */
    private final DelayScheduler mDelayScheduler;

}
