package com.drarovan.base.notification;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescribableObject;
import com.drarovan.base.descriptions.DescribableRunnable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.descriptions.SuffixDescriptionProvider;
import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.drarovan.projects.BaseNotificationsProject.nick;

/**
 * A notification reporting some error or message.
 * <p>
 * A {@link NotificationsView} might delay showing a notification added to a {@link Notifications}
 * object. See {@link #getDelayBeforeShowingInMs()} for more details.
 */
public abstract class Notification extends DescribableObject {
    /**
     * Uses the same notification. key prefix that desc() prepends.
     */
    protected Notification() {
        super("notification.");
    }

    protected Notification(Describable describable) {
        super(describable);
    }

    /**
     * Defaults to true; when a NotificationsView accepts an important notification, it sets its
     * is-shown value to true.
     */
    public boolean isImportantNotification() {
        return true;
    }


    /**
     * Helper method for implementing a method like
     * {@link com.drarovan.base.descriptions.Describable#getDescriptionProvider()} in derived classes
     * of this class.
     * <p>
     * Use this method to easily specify a provider with a key that is prefixed with
     * {@code notification.}. You can thus omit the prefix in the key passed to this method.
     *
     * @param keyWithoutPrefix Key without prefix; the prefix {@code notification.} is added
     * @param dynamicParts     Dynamic parts for the description (see also
     *                         {@link LocalizationKeyDescriptionProvider#LocalizationKeyDescriptionProvider(LocalizationProvider, String, Object...)}).
     * @return A description provider with the specified key (with the prefix {@code notification.}
     * added).
     */
    public static DescriptionProvider desc(LocalizationProvider localizationProvider,
                                           String keyWithoutPrefix,
                                           Object... dynamicParts) {
        // Example: key "saveFailed" becomes "notification.saveFailed".
        return new LocalizationKeyDescriptionProvider(
                localizationProvider,
                "notification." + keyWithoutPrefix,
                dynamicParts
        );
    }

    /**
     * Returns this notification's type (which is used to indicate the notification's severity).
     * <p>The method also determines which log level is used for logging this notification.
     *
     * @return The notification's type (using for indicating the notification's severity).
     */
    public abstract NotificationType getNotificationType();

    /**
     * Title and message come from the localized name and description; toString() joins them as
     * "title: message" for logging.
     */
    public final String getTitle() {
        return ObjectLocalizer.DEFAULT.getLocalizedName(this);
    }

    public final String getMessage() {
        return ObjectLocalizer.DEFAULT.getLocalizedDescription(this);
    }

    /**
     * Returns whether this notification can be dismissed by the user.
     *
     * @return {@code true} iff this notification can be dismissed.
     */
    public abstract boolean canBeDismissed();

    /**
     * Returns whether this notification is indicating an activity.
     * <p>
     * If a notification indicates an activity, a counter is increased in a
     * {@link NotificationsView} while it is shown there, which allows the UI to update its display
     * when there are any tasks indicating activity in progress. Such notifications are shown after
     * a delay (see {@link #getDelayBeforeShowingInMs()}).
     * <p>
     * By default, this method returns {@code false}. Override to return {@code true} if your
     * notification indicates an activity.
     *
     * @return Whether this notification is indicating an activity.
     */
    public boolean isIndicatingActivity() {
        return false;
    }

    /**
     * By default this detaches from the owning Notifications and does nothing when not attached. A
     * timeout that fires after the notification was already removed therefore has no effect.
     */
    public void dismiss() {
        removeNotification();
    }

    /**
     * Removes this notification.
     */
    protected final void removeNotification() {
        if (mNotifications != null) {
            mNotifications.removeNotification(this);
        }
    }

    /**
     * Indicates whether this notification is currently active (active means that this notification
     * is part of a {@link Notifications} instance).
     *
     * @return {@code true} iff this notification is currently active.
     */
    public boolean isActive() {
        return mNotifications != null;
    }

    /**
     * Returns the {@link Notifications} instance this notification is in.
     *
     * @return A {@link Notifications} instance (guaranteed not to be {@code null}).
     */
    public Notifications getNotifications() {
        // Only valid while active; check isActive() first.
        assert nick(mNotifications != null);
        return mNotifications;
    }

    /**
     * Sets the {@link Notifications} instance of this notification.
     * <p>
     * This method is intended to be called by {@link Notifications} to manage notifications.
     *
     * @param notifications A {@link Notifications} instance or {@code null} if this notification
     *                      is being removed.
     */
    void setNotifications(Notifications notifications) {
        // Calls must alternate: attach only while detached, detach only while attached.
        assert nick((notifications != null) != (mNotifications != null));
        mNotifications = notifications;
    }

    /**
     * Returns the time span in ms before this notification is added to a
     * {@link NotificationsView}.
     * <p>{@link Notification} implements this method by returning 300 iff the notification is
     * indicating an activity or of type {@link NotificationType#INFORMATION}, 0 otherwise.
     *
     * @return the time span in ms before this notification is added to a
     * {@link NotificationsView}.
     */
    public int getDelayBeforeShowingInMs() {
        // Example: a WARNING that indicates no activity returns 0 and is shown at once; any
        // INFORMATION notification returns 300.
        return isIndicatingActivity() || getNotificationType() == NotificationType.INFORMATION
                ? 300 : 0;
    }

    /**
     * Returns the time until this notification is automatically removed (if positive specifies
     * the number of seconds, if zero or negative this notification is not removed
     * automatically).
     * @return Number of seconds after which this notification should be automatically removed.
     */
    public int getTimeOutInSeconds() {
        // 0 by default, so notifications stay until they are dismissed or removed.
        return 0;
    }

    public BooleanValue getHasBeenAcknowledgedValue() {
        return mHasBeenAcknowledgedValue;
    }

    public boolean hasBeenAcknowledged() {
        return mHasBeenAcknowledgedValue.getBoolValue();
    }

    /**
     * Returns an empty list when no action was added; otherwise a read-only view of the live list.
     */
    public List<NotificationAcknowledgeAction> getAcknowledgeActions() {
        if (mAcknowldgeActions == null)
            return Collections.emptyList();
        return Collections.unmodifiableList(mAcknowldgeActions);
    }

    protected final void addAcknowledgeAction(NotificationAcknowledgeAction acknowlegeAction) {
        // Actions must be non-null and not already present.
        assert nick(acknowlegeAction != null);
        if (mAcknowldgeActions == null)
            mAcknowldgeActions = new ArrayList<>(3);
        assert nick(!mAcknowldgeActions.contains(acknowlegeAction));
        mAcknowldgeActions.add(acknowlegeAction);
    }

    protected final void addAcknowledgeAction(String actionKeyWithoutPrefix, Runnable runnable) {
        // The label comes from this notification's description provider with ".action.<key>"
        // appended; key "retry" gives the suffix ".action.retry".
        addAcknowledgeAction(new SuffixDescriptionProvider(getDescriptionProvider(), ".action." + actionKeyWithoutPrefix), runnable);
    }

    /**
     * Adds an acknowledge action which is defined by {@link DescribableRunnable}.
     *
     * @param runnable A {@link DescribableRunnable} object which is used both as the describable and
     *                 the {@link Runnable} object.
     */
    protected final void addAcknowledgeAction(DescribableRunnable runnable) {
        // The same object supplies both the label and the action.
        addAcknowledgeAction(runnable, runnable);
    }

    protected final void addAcknowledgeAction(Describable describable, Runnable runnable) {
        addAcknowledgeAction(new NotificationAcknowledgeAction(describable, runnable));
    }

    /**
     * Allows to specify that multiple acknowledge actions should be stacked vertically (the
     * default behavior is to place them horizontally next to each other).
     *
     * @return {@code true} iff the acknowledge actions should be placed vertically. Default
     * return value is {@code false}.
     */
    public boolean shouldStackAcknowledgeActionsVertically() {
        return false;
    }

    @Override
    public final String toString() {
        return getTitle() + ": " + getMessage();
    }

    private Notifications mNotifications;

    private final SimpleBooleanValue mHasBeenAcknowledgedValue = new SimpleBooleanValue(false);
    private List<NotificationAcknowledgeAction> mAcknowldgeActions;

    /**
     * Returns an optional exception object which is then used, if this notification is logged in
     * {@link Notifications#addNotification(Notification)}.
     *
     * @return Exception which led to creation of this notification or {@code null}.
     */
    public Throwable getException() {
        // Null by default; when non-null, addNotification logs it together with the message.
        return null;
    }

}
