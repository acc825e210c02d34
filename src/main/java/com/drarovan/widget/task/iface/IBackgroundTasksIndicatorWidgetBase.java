/*
 * Contract for a widget showing a list of background tasks, a flag for whether its task-list popup
 * is shown, and a style. Each of these three properties follows one pattern: a getter, a setter,
 * an accessor for the underlying attribute or relationship, and a pair of add and remove listener
 * methods. Unlike the single-task widgets, this one extends IWidget rather than ICellWidget.
 */
package com.drarovan.widget.task.iface;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.iface.IBackgroundTasksIndicatorStyle;

/**
 * Base interface for instances of <strong>BackgroundTasksIndicatorWidgetClass</strong>.
 */
public interface IBackgroundTasksIndicatorWidgetBase extends IWidget
{

   @Override
   ObjectClassDefinition<? extends IBackgroundTasksIndicatorWidget> getDefinition();

   ListValue<? extends BackgroundTask> getBackgroundTasks();

   void setBackgroundTasks(ListValue<? extends BackgroundTask> value);

   AnyAttribute getBackgroundTasksAttribute();

   /**
    * Task-list listeners are typed on ValueChangedEvent<Object> rather than on the list type,
    * unlike the Boolean and style listeners below.
    */
   void addBackgroundTasksListener(EventListener<? super ValueChangedEvent<Object>> handler);

   void removeBackgroundTasksListener(EventListener<? super ValueChangedEvent<Object>> handler);

   boolean isTaskListPopupShown();

   /**
    * The popup flag is backed by a BoolAttribute, so its listeners receive
    * ValueChangedEvent<Boolean>.
    */
   void setIsTaskListPopupShown(boolean value);

   BoolAttribute getIsTaskListPopupShownAttribute();

   void addIsTaskListPopupShownListener(EventListener<? super ValueChangedEvent<Boolean>> handler);

   void removeIsTaskListPopupShownListener(EventListener<? super ValueChangedEvent<Boolean>> handler);

   IBackgroundTasksIndicatorStyle getStyle();

   OneToOneRelationship<? extends IBackgroundTasksIndicatorStyle> getStyleRelationship();

   void setStyle(IBackgroundTasksIndicatorStyle style);

   void addStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTasksIndicatorStyle>> handler);

   void removeStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTasksIndicatorStyle>> handler);

}
