/*
 * Public interface for text input widgets; every member comes from ITextInputWidgetBase.
 */
package com.drarovan.widget.text.iface;

public interface ITextInputWidget extends ITextInputWidgetBase {
}
