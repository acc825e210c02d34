/*
 * Public multistate button interface; it adds nothing to IMultistateButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IMultistateButtonWidget extends IMultistateButtonWidgetBase {
}
