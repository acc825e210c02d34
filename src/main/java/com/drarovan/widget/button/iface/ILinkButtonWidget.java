/*
 * Public link button interface; it adds nothing to ILinkButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface ILinkButtonWidget extends ILinkButtonWidgetBase {
}
