/*
 * Public checkbox widget interface; it adds nothing to ICheckboxWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface ICheckboxWidget extends ICheckboxWidgetBase {
}
