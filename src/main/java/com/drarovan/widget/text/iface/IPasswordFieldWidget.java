/*
 * Public interface for password fields, adding nothing to IPasswordFieldWidgetBase.
 */
package com.drarovan.widget.text.iface;

public interface IPasswordFieldWidget extends IPasswordFieldWidgetBase {
}
