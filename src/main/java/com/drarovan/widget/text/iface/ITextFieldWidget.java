/*
 * Public interface for text fields, adding nothing to ITextFieldWidgetBase.
 */
package com.drarovan.widget.text.iface;

public interface ITextFieldWidget extends ITextFieldWidgetBase {
}
