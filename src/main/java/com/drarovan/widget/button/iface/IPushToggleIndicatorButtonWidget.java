/*
 * Public push toggle indicator button interface; it adds nothing to
 * IPushToggleIndicatorButtonWidgetBase.
 */
package com.drarovan.widget.button.iface;

public interface IPushToggleIndicatorButtonWidget extends IPushToggleIndicatorButtonWidgetBase {
}
