/*
 * Public interface for password text input widgets; every member is inherited.
 */
package com.drarovan.widget.text.iface;

public interface IPasswordTextInputWidget extends IPasswordTextInputWidgetBase {
}
