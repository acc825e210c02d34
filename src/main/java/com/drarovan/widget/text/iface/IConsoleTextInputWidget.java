/*
 * Public interface for console text input widgets; it declares no members itself.
 */
package com.drarovan.widget.text.iface;

public interface IConsoleTextInputWidget extends IConsoleTextInputWidgetBase {
}
