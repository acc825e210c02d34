/*
 * Defines a cell widget that exposes notification-indicator state as five observable attributes:
 * whether notifications are shown, whether any exist, whether a background task is active, whether
 * errors occurred, and a notification count. Each attribute comes as a group: a plain getter and
 * setter, the underlying BoolAttribute or Int32Attribute, and add and remove methods for
 * value-changed listeners. getDefinition is narrowed so the definition describes indicator widget
 * classes.
 */
package com.drarovan.widget.notification.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface INotificationsIndicatorWidgetBase extends ICellWidget
{
    @Override
    ObjectClassDefinition<? extends INotificationsIndicatorWidget> getDefinition();

    /**
     * This getter takes an is prefix while the other booleans use get; a listener must be removed
     * through the remove method of the same attribute it was added to.
     */
    boolean isShowingNotifications();
    void setIsShowingNotifications(boolean isShowingNotifications);
    BoolAttribute getIsShowingNotificationsAttribute();
    void addIsShowingNotificationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeIsShowingNotificationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    //
    // hasNotifications aims to deliver a state of the Notifications stack, and can be used to show or hide
    // a notification indicator in the user interface.
    //

    boolean getHasNotifications();
    void setHasNotifications(boolean hasNotifications);
    BoolAttribute getHasNotificationsAttribute();
    void addHasNotificationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeHasNotificationsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * Background-task and error state are separate flags from hasNotifications, so an indicator
     * can show either one on its own.
     */
    boolean getHasActiveBackgroundTask();
    void setHasActiveBackgroundTask(boolean hasActiveBackgroundTask);
    BoolAttribute getHasActiveBackgroundTaskAttribute();
    void addHasActiveBackgroundTaskListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeHasActiveBackgroundTaskListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    boolean getHasErrors();
    void setHasErrors(boolean hasErrors);
    BoolAttribute getHasErrorsAttribute();
    void addHasErrorsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeHasErrorsListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The count is the only integer attribute, so its listeners receive
     * ValueChangedEvent<Integer>; nothing in this interface keeps it at zero or above.
     */
    int getNotificationCount();
    void setNotificationCount(int notificationCount);
    Int32Attribute getNotificationCountAttribute();
    void addNotificationCountListener(EventListener<? super ValueChangedEvent<Integer>> listener);
    void removeNotificationCountListener(EventListener<? super ValueChangedEvent<Integer>> listener);
}
