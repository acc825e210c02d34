/*
 * Public button widget interface; it adds nothing to IButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IButtonWidget extends IButtonWidgetBase {
}
