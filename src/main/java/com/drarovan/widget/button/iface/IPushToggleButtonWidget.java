/*
 * Public push toggle button interface; it adds nothing to IPushToggleButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IPushToggleButtonWidget extends IPushToggleButtonWidgetBase {
}
