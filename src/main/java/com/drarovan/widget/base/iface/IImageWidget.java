/*
 * Empty leaf type; its members are declared in IImageWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IImageWidget extends com.drarovan.widget.base.iface.IImageWidgetBase {
}
