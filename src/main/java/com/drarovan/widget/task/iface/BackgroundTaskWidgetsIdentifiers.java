/*
 * Numeric ids and string names for four background-task widget classes and the members each one
 * exposes, with one nested holder class per widget class. Each holder pairs a CLASS_ID and
 * CLASS_NAME with ID/NAME pairs for its members. Class ids run from 2364 to 2367 and member ids
 * from 8422 to 8429, and no id appears twice.
 */
package com.drarovan.widget.task.iface;

public final class BackgroundTaskWidgetsIdentifiers
{
   public static final class BackgroundTaskStatusBarMessageWidgetIds
   {
      public static final int CLASS_ID = 2364;
      public static final String CLASS_NAME = "background_task_status_bar_message_widget";

      /**
       * FULL_CLASS_NAME puts the prefix "background_task_widgets." in front of the short name,
       * giving "background_task_widgets.background_task_status_bar_message_widget" here; every
       * holder below follows the same rule.
       */
      public static final String FULL_CLASS_NAME = "background_task_widgets." + CLASS_NAME;
      
      public static final int BACKGROUND_TASK_ID = 8422;
      /**
       * Member names such as "background_task", "background_tasks" and "style" repeat across
       * holders, so a name alone does not identify a member; the numeric id does, for example 8422
       * here against 8425 in the task widget holder.
       */
      public static final String BACKGROUND_TASK_NAME = "background_task";

   }

   public static final class BackgroundTasksListWidgetIds
   {
      public static final int CLASS_ID = 2365;
      public static final String CLASS_NAME = "background_tasks_list_widget";

      public static final String FULL_CLASS_NAME = "background_task_widgets." + CLASS_NAME;
      
      public static final int BACKGROUND_TASKS_ID = 8423;
      public static final String BACKGROUND_TASKS_NAME = "background_tasks";
      
      public static final int STYLE_ID = 8424;
      public static final String STYLE_NAME = "style";

   }

   public static final class BackgroundTaskWidgetIds
   {
      public static final int CLASS_ID = 2366;
      public static final String CLASS_NAME = "background_task_widget";

      public static final String FULL_CLASS_NAME = "background_task_widgets." + CLASS_NAME;
      
      public static final int BACKGROUND_TASK_ID = 8425;
      public static final String BACKGROUND_TASK_NAME = "background_task";
      
      public static final int STYLE_ID = 8426;
      public static final String STYLE_NAME = "style";

   }

   public static final class BackgroundTasksIndicatorWidgetIds
   {
      public static final int CLASS_ID = 2367;
      public static final String CLASS_NAME = "background_tasks_indicator_widget";

      public static final String FULL_CLASS_NAME = "background_task_widgets." + CLASS_NAME;
      
      public static final int BACKGROUND_TASKS_ID = 8427;
      public static final String BACKGROUND_TASKS_NAME = "background_tasks";
      
      public static final int IS_TASK_LIST_POPUP_SHOWN_ID = 8428;
      public static final String IS_TASK_LIST_POPUP_SHOWN_NAME = "is_task_list_popup_shown";
      
      public static final int STYLE_ID = 8429;
      public static final String STYLE_NAME = "style";

   }

}
