/*
 * Public color button widget interface; it adds nothing to IColorButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IColorButtonWidget extends IColorButtonWidgetBase {
}
