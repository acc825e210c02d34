/*
 * Public icon toggle button interface; it adds nothing to IIconToggleButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IIconToggleButtonWidget extends IIconToggleButtonWidgetBase {
}
