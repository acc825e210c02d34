/*
 * A final notification whose type, text source and timeout are fixed at construction. The static
 * helpers build one and trigger it at once through the global event handler. When merged, it is
 * dropped if the Notifications already holds a SimpleNotification of the same type whose
 * describable equals this one's, so repeated identical messages do not stack.
 */
package com.drarovan.base.notification;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;

public final class SimpleNotification extends StandardNotification {
    /**
     * A timeout of zero or less means no automatic removal; the one-argument overloads pass 0.
     */
    public static void error(Describable describable, int timeoutInSeconds) {
        new SimpleNotification(NotificationType.ERROR, describable, timeoutInSeconds).trigger();
    }

    public static void error(Describable describable) {
        error(describable, 0);
    }

    public static void info(Describable describable, int timeoutInSeconds) {
        new SimpleNotification(NotificationType.INFORMATION, describable, timeoutInSeconds)
                .trigger();
    }

    public static void info(Describable describable) {
        info(describable, 0);
    }

    public static void warning(Describable describable, int timeoutInSeconds) {
        new SimpleNotification(NotificationType.WARNING, describable, timeoutInSeconds).trigger();
    }

    public static void warning(Describable describable) {
        warning(describable, 0);
    }

    public SimpleNotification(final NotificationType notificationType, final Describable describable) {
        this(notificationType, describable, 0);
    }

    public SimpleNotification(final NotificationType notificationType,
                              final Describable describable,
                              final int timeoutInSeconds) {
        // The describable is passed up for titles and messages and also kept, because
        // mergeIntoNotifications compares it with equals.
        super(describable);
        mNotificationType = notificationType;
        mDescribable = describable;
        mTimeOutInSeconds = timeoutInSeconds;
    }

    @Override
    public NotificationType getNotificationType() {
        return mNotificationType;
    }

    @Override
    protected void visitLocalizationKeys(LocalizationKeyVisitor visitor) {

    }

    @Override
    public boolean canBeDismissed() {
        return true;
    }

    @Override
    public int getTimeOutInSeconds() {
        return mTimeOutInSeconds;
    }

    @Override
    protected void mergeIntoNotifications(Notifications notifications) {
        // Example: two error calls with equal describables. The first is added; the second finds
        // the first and is not added. A warning with the same describable is still added, because
        // the types differ.
        final SimpleNotification existingNotification =
                (SimpleNotification) notifications.getFirstNotificationMatching(
                        (notification) -> notification instanceof SimpleNotification &&
                                ((SimpleNotification) notification).getNotificationType() ==
                                        mNotificationType &&
                                mDescribable.equals(((SimpleNotification) notification).mDescribable));
        if (existingNotification == null)
            notifications.addNotification(this);
    }

    private final NotificationType mNotificationType;

    private final Describable mDescribable;
    private final int mTimeOutInSeconds;

}
