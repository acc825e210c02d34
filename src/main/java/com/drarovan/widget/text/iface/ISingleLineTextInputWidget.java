/*
 * Public interface for single-line text input widgets, declaring no members itself.
 */
package com.drarovan.widget.text.iface;

public interface ISingleLineTextInputWidget extends ISingleLineTextInputWidgetBase {
}
