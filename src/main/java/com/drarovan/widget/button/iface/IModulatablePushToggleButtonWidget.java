/*
 * Public modulatable push toggle button interface; it adds nothing to its base.
 */
package com.drarovan.widget.button.iface;

public interface IModulatablePushToggleButtonWidget extends IModulatablePushToggleButtonWidgetBase {
}
