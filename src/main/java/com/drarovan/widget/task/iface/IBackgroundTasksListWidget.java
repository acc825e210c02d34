package com.drarovan.widget.task.iface;

/**
 * Interface for instances of <strong>BackgroundTasksListWidgetClass</strong>.
 */
public interface IBackgroundTasksListWidget extends IBackgroundTasksListWidgetBase
{

}
