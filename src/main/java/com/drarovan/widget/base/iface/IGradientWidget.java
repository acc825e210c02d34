/*
 * Empty leaf type; its members are declared in IGradientWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IGradientWidget extends com.drarovan.widget.base.iface.IGradientWidgetBase {
}
