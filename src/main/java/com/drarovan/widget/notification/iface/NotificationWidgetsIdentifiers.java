/*
 * Holds the numeric ids and string names of four notification widget classes, plus the ids and
 * names of the indicator widget's five attributes. There is one nested holder per class, each
 * marked with the has-class-identifier comment.
 */
package com.drarovan.widget.notification.iface;

public final class NotificationWidgetsIdentifiers
{
    //has-class-identifier
    public static final class NotificationWidgetIds
    {
        /**
         * Class ids run consecutively from 2405 to 2408 across the four holders, and each
         * FULL_CLASS_NAME is its CLASS_NAME prefixed with "notification_widgets.".
         */
        public static final int CLASS_ID = 2405;
        public static final String CLASS_NAME = "notification_widget";
        public static final String FULL_CLASS_NAME = "notification_widgets.notification_widget";
    }

    //has-class-identifier
    public static final class NotificationsIndicatorWidgetIds
    {
        public static final int CLASS_ID = 2406;
        public static final String CLASS_NAME = "notifications_indicator_widget";
        public static final String FULL_CLASS_NAME = "notification_widgets.notifications_indicator_widget";

        /**
         * Attribute ids run consecutively from 8484 to 8488, each beside a snake_case name that
         * matches one property group in INotificationsIndicatorWidgetBase.
         */
        public static final int IS_SHOWING_NOTIFICATIONS_ID = 8484;
        public static final String IS_SHOWING_NOTIFICATIONS_NAME = "is_showing_notifications";

        public static final int HAS_NOTIFICATIONS_ID = 8485;
        public static final String HAS_NOTIFICATIONS_NAME = "has_notifications";

        public static final int HAS_ACTIVE_BACKGROUND_TASK_ID = 8486;
        public static final String HAS_ACTIVE_BACKGROUND_TASK_NAME = "has_active_background_task";

        public static final int HAS_ERRORS_ID = 8487;
        public static final String HAS_ERRORS_NAME = "has_errors";

        public static final int NOTIFICATION_COUNT_ID = 8488;
        public static final String NOTIFICATION_COUNT_NAME = "notification_count";
    }

    //has-class-identifier
    public static final class NotificationsOverlayWidgetIds
    {
        public static final int CLASS_ID = 2407;
        public static final String CLASS_NAME = "notifications_overlay_widget";
        public static final String FULL_CLASS_NAME = "notification_widgets.notifications_overlay_widget";
    }

    //has-class-identifier
    public static final class NotificationsListWidgetIds
    {
        public static final int CLASS_ID = 2408;
        public static final String CLASS_NAME = "notifications_list_widget";
        public static final String FULL_CLASS_NAME = "notification_widgets.notifications_list_widget";
    }
}
