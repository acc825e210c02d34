/*
 * Read-only contract for a cell widget bound to one background task, exposed both as a value and
 * as its attribute, with no setter or listener; getDefinition narrows to this widget's definition.
 */
package com.drarovan.widget.task.iface;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

/**
 * Base interface for instances of <strong>BackgroundTaskStatusBarMessageWidgetClass</strong>.
 */
public interface IBackgroundTaskStatusBarMessageWidgetBase extends ICellWidget
{

   @Override
   ObjectClassDefinition<? extends IBackgroundTaskStatusBarMessageWidget> getDefinition();

   BackgroundTask getBackgroundTask();

   AnyAttribute getBackgroundTaskAttribute();

}
