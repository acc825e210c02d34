package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'value_led_widget'.
 */
public interface IValueLedWidget extends IValueLedWidgetBase {
}
