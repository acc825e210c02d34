/*
 * Builds a vertical list whose rows follow the notifications list of a NotificationsView. create
 * allocates the widget, initializes it, runs afterConstruction and then asserts the invariant.
 * Initialization places a DynamicBoxWidget as the only child and binds its data model to the
 * view's notifications list value. The box asks an anonymous factory for one widget per
 * Notification, and that factory defers to createNotificationWidget. Each row comes from the
 * shared configurable factory when it supplies one; otherwise a background task widget or a
 * generic notification widget is built.
 */
package com.drarovan.widget.notification;

import com.drarovan.base.notification.Notification;
import com.drarovan.base.notification.NotificationsView;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.ConfigurableWidgetFactory;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.notification.iface.INotificationsListWidget;
import com.drarovan.widget.structure.DynamicBoxWidget;
import com.drarovan.widget.task.BackgroundTaskWidget;

/**
 * The widget showing the list of current notifications.
 */
public class NotificationsListWidget extends NotificationsListWidgetBase
    implements INotificationsListWidget
{

    //========================================================================================================
    // Class Constants        
    //========================================================================================================    

    /**
     * Configurable factory which dictates how each notification is displayed. There can be a custom
     * widget for a particular notification; otherwise a default widget is used.
     */
    public static final ConfigurableWidgetFactory NOTIFICATION_WIDGET_FACTORY = new ConfigurableWidgetFactory();


    //========================================================================================================
    // Instance Variables
    //========================================================================================================    

    private NotificationsView mNotifications;


    //========================================================================================================
    // Constructor(s)
    //========================================================================================================

    protected NotificationsListWidget()
    {
    }


    /**
     * Initialization must finish before afterConstruction runs; the invariant assertion is
     * evaluated only when assertions are enabled.
     */
    public static NotificationsListWidget create(final NotificationsView notifications)
    {
        NotificationsListWidget object = new NotificationsListWidget();
        object.initNotificationsListWidget(notifications);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * Initialize object
     */
    protected final void initNotificationsListWidget(final NotificationsView notifications)
    {
        // Base cell initialization runs before this class stores or builds anything.
        super.initCellWidget();
        mNotifications = notifications;

        initNotificationsListWidgetProperties();

        // Rows are stacked vertically with a gap of 7 between them.
        DynamicBoxWidget box = DynamicBoxWidget.createVertical();
        box.setGap(7);
        // The factory calls the overridable createNotificationWidget, so a subclass can change how
        // rows are chosen without touching the box.
        box.setWidgetFactory(new WidgetFactory<Notification>() {
            @Override
            public Widget createWidget(Notification notification) {
                return createNotificationWidget(notification);
            }
        });
        // notifications is dereferenced here, so passing null makes create throw a
        // NullPointerException.
        box.setDataModel(notifications.getNotificationsListValue());
        setChildWidget(box);
    }


    protected Widget createNotificationWidget(final Notification notification)
    {
        // NOTIFICATION_WIDGET_FACTORY is static, so a custom widget registered there applies to
        // every list widget; a null result means no custom widget matched.
        Widget widget = NOTIFICATION_WIDGET_FACTORY.createWidget(notification);
        if (widget == null) {
            // Background task notifications get a widget built from their task; every other
            // notification falls back to NotificationWidget.
            if (notification instanceof BackgroundTaskNotification) {
                widget = BackgroundTaskWidget.create(((BackgroundTaskNotification) notification).getBackgroundTask());
            }
            else {
                widget = NotificationWidget.create(notification);
            }
        }
        return widget;
    }


}
