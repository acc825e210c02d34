/*
 * Public image link button interface; it adds nothing to IImageLinkButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IImageLinkButtonWidget extends IImageLinkButtonWidgetBase {
}
