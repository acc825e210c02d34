/*
 * Public push button interface; it adds nothing to IPushButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IPushButtonWidget extends IPushButtonWidgetBase {
}
