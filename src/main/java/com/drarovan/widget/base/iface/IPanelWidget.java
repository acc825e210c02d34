/*
 * Empty leaf type; its members are declared in IPanelWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IPanelWidget extends com.drarovan.widget.base.iface.IPanelWidgetBase {
}
