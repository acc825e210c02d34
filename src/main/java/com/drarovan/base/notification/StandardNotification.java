/*
 * Base for notifications that deliver themselves. trigger wraps this in an event for the global
 * handler, which calls mergeIntoNotifications, by default a plain add.
 */
package com.drarovan.base.notification;

import com.drarovan.base.descriptions.Describable;

public abstract class StandardNotification extends Notification {
    protected StandardNotification() {
    }

    protected StandardNotification(Describable describable) {
        super(describable);
    }

    public void trigger() {
        new StandardNotificationEvent(this).trigger();
    }

    protected void mergeIntoNotifications(Notifications notifications) {
        notifications.addNotification(this);
    }
}
