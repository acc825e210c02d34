package com.drarovan.widget.task.iface;

/**
 * Interface for instances of <strong>BackgroundTasksIndicatorWidgetClass</strong>.
 */
public interface IBackgroundTasksIndicatorWidget extends IBackgroundTasksIndicatorWidgetBase
{

}
