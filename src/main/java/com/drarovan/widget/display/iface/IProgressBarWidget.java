package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'progress_bar_widget'.
 */
public interface IProgressBarWidget extends IProgressBarWidgetBase {
}
