/*
 * Public button group widget interface; it adds nothing to IButtonGroupWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IButtonGroupWidget extends IButtonGroupWidgetBase {
}
