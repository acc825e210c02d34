package com.drarovan.widget.task.iface;

/**
 * Interface for instances of <strong>BackgroundTaskStatusBarMessageWidgetClass</strong>.
 */
public interface IBackgroundTaskStatusBarMessageWidget extends IBackgroundTaskStatusBarMessageWidgetBase
{

}
