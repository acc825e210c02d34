/*
 * Concrete quantized vertical clipping type; its members come from the base interface.
 */
package com.drarovan.widget.base.iface;

public interface IQuantizedVertClippingWidget extends IQuantizedVertClippingWidgetBase {
}
