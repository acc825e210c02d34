package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'led_widget'.
 */
public interface ILedWidget extends ILedWidgetBase {
}
