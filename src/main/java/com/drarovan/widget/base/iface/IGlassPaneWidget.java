/*
 * Empty leaf type; its members are declared in IGlassPaneWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IGlassPaneWidget extends com.drarovan.widget.base.iface.IGlassPaneWidgetBase {
}
