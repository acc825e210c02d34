/*
 * Empty leaf type; its members are declared in IMainPanelWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IMainPanelWidget extends com.drarovan.widget.base.iface.IMainPanelWidgetBase {
}
