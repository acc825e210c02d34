package com.drarovan.widget.display.iface;

/**
 * Interface for objects of class 'bool_led_widget'.
 */
public interface IBoolLedWidget extends IBoolLedWidgetBase {
}
