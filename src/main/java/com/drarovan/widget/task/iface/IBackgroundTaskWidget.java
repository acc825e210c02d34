package com.drarovan.widget.task.iface;

/**
 * Interface for instances of <strong>BackgroundTaskWidgetClass</strong>.
 */
public interface IBackgroundTaskWidget extends IBackgroundTaskWidgetBase
{

}
