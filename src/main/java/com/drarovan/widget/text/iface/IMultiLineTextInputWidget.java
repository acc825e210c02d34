/*
 * Public interface for multi-line text input widgets, declaring nothing beyond its base.
 */
package com.drarovan.widget.text.iface;

public interface IMultiLineTextInputWidget extends IMultiLineTextInputWidgetBase {
}
