/*
 * Pairs a describable, which supplies the localized button text, with the Runnable to run when a
 * notification is acknowledged through this action. Notification builds these in its
 * addAcknowledgeAction overloads.
 */
package com.drarovan.base.notification;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.descriptions.ObjectLocalizer;

import static com.drarovan.projects.BaseNotificationsProject.nick;

public class NotificationAcknowledgeAction implements Describable {
    /**
     * Both arguments are asserted to be non-null.
     */
    public NotificationAcknowledgeAction(Describable describable,
                                         Runnable runnable) {
        assert nick(describable != null);
        assert nick(runnable != null);
        mDescribable = describable;
        mRunnable = runnable;
    }

    @Override
    public DescriptionProvider getDescriptionProvider() {
        // Delegates to the wrapped describable, so getText returns the wrapped object's localized
        // name.
        return mDescribable.getDescriptionProvider();
    }

    public final String getText() {
        return ObjectLocalizer.DEFAULT.getLocalizedName(this);
    }

    public Runnable getRunnable() {
        return mRunnable;
    }

    private final Describable mDescribable;
    private final Runnable mRunnable;
}
