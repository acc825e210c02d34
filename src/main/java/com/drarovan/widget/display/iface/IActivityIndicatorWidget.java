package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'activity_indicator_widget'.
 */
public interface IActivityIndicatorWidget extends IActivityIndicatorWidgetBase {
}
