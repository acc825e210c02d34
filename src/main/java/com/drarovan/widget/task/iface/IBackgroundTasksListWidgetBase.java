/*
 * Contract for a widget listing background tasks under a list style. The task list can be read,
 * replaced with any ListValue of BackgroundTask subtypes, reached as its attribute, and watched.
 * The style is a one-to-one relationship with the same get, set and listen methods. It extends
 * IWidget, not ICellWidget.
 */
package com.drarovan.widget.task.iface;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.iface.IBackgroundTaskListStyle;

/**
 * Base interface for instances of <strong>BackgroundTasksListWidgetClass</strong>.
 */
public interface IBackgroundTasksListWidgetBase extends IWidget
{

   @Override
   ObjectClassDefinition<? extends IBackgroundTasksListWidget> getDefinition();

   ListValue<? extends BackgroundTask> getBackgroundTasks();

   void setBackgroundTasks(ListValue<? extends BackgroundTask> value);

   AnyAttribute getBackgroundTasksAttribute();

   /**
    * These listeners take ValueChangedEvent<Object>, whereas the style listeners take the style
    * type.
    */
   void addBackgroundTasksListener(EventListener<? super ValueChangedEvent<Object>> handler);

   void removeBackgroundTasksListener(EventListener<? super ValueChangedEvent<Object>> handler);

   IBackgroundTaskListStyle getStyle();

   OneToOneRelationship<? extends IBackgroundTaskListStyle> getStyleRelationship();

   void setStyle(IBackgroundTaskListStyle style);

   void addStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTaskListStyle>> handler);

   void removeStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTaskListStyle>> handler);

}
