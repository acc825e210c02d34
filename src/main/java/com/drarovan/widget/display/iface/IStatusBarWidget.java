package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'status_bar_widget'.
 */
public interface IStatusBarWidget extends IStatusBarWidgetBase {
}
