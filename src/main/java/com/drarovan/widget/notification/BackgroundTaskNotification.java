/*
 * Wraps a BackgroundTask as an information notification that marks activity, cannot be dismissed
 * by the user and records when it was created. mergeIntoNotifications first dismisses finished
 * notifications whose task has the same class, then adds itself to the collection.
 */
package com.drarovan.widget.notification;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.notification.Notification;
import com.drarovan.base.notification.NotificationType;
import com.drarovan.base.notification.Notifications;
import com.drarovan.base.util.Filter;

public class BackgroundTaskNotification extends Notification {

    final private BackgroundTask mBackgroundTask;

    public BackgroundTaskNotification(BackgroundTask backgroundTask) {
        super(backgroundTask);
        mBackgroundTask = backgroundTask;
    }

    public BackgroundTask getBackgroundTask() {
        return mBackgroundTask;
    }

    @Override
    public boolean isIndicatingActivity() {
        // Returns true for every task, running or finished; it does not consult isRunning.
        return true;
    }

    @Override
    public boolean isImportantNotification() {
        return false;
    }

    @Override
    public NotificationType getNotificationType() {
        return NotificationType.INFORMATION;
    }

    @Override
    protected void visitLocalizationKeys(LocalizationKeyVisitor functor) {
        /* empty */
    }

    @Override
    public boolean canBeDismissed() {
        // The user cannot close it; it is removed through mergeIntoNotifications when a newer
        // notification for the same task class arrives.
        return false;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void mergeIntoNotifications(Notifications notifications) {
        BackgroundTaskNotification toDismiss = findNotificationToDismiss(notifications);
        // Each pass queries the collection again and dismisses the first match. The loop ends only
        // when the query finds no finished notification of the same class, so it depends on
        // dismiss taking the match out of that result.
        while (toDismiss != null) {
            toDismiss.dismiss();
            toDismiss = findNotificationToDismiss(notifications);
        }
        notifications.addNotification(this);
    }

    private BackgroundTaskNotification findNotificationToDismiss(Notifications notifications) {
        return (BackgroundTaskNotification) notifications.getFirstNotificationMatching(
                new Filter<Notification>() {
                    @Override
                    public boolean accepts(Notification notification) {
                        if (notification instanceof BackgroundTaskNotification) {
                            BackgroundTaskNotification backgroundTaskNotification =
                                    (BackgroundTaskNotification) notification;
                            // Matches only finished tasks whose runtime class equals this task's
                            // class exactly. A subclass does not match, and notifications whose
                            // task is still running are kept.
                            if (!backgroundTaskNotification.mBackgroundTask.isRunning() &&
                                    backgroundTaskNotification.mBackgroundTask.getClass() ==
                                            mBackgroundTask.getClass()) {
                                return true;
                            }
                        }
                        return false;
                    }
                });
    }

    /**
     * Captured during construction, after the superclass constructor has returned.
     */
    final private long mStartTime = System.currentTimeMillis();

}
