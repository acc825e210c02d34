/*
 * Contract for a cell widget bound to one background task and one style. The task is read-only,
 * exposed as a value and as its attribute. The style is a one-to-one relationship that can be
 * read, replaced through setStyle, and watched by listeners that receive ValueChangedEvent of the
 * style type. getDefinition narrows its return type to this widget's own class definition.
 */
package com.drarovan.widget.task.iface;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.theme.iface.IBackgroundTaskStyle;

/**
 * Base interface for instances of <strong>BackgroundTaskWidgetClass</strong>.
 */
public interface IBackgroundTaskWidgetBase extends ICellWidget
{

   @Override
   ObjectClassDefinition<? extends IBackgroundTaskWidget> getDefinition();

   BackgroundTask getBackgroundTask();

   AnyAttribute getBackgroundTaskAttribute();

   IBackgroundTaskStyle getStyle();

   OneToOneRelationship<? extends IBackgroundTaskStyle> getStyleRelationship();

   void setStyle(IBackgroundTaskStyle style);

   void addStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTaskStyle>> handler);

   void removeStyleListener(EventListener<? super ValueChangedEvent<IBackgroundTaskStyle>> handler);

}
