/*
 * Empty column widget type whose contract comes from IMainTreeColumnWidgetBase.
 */
package com.drarovan.widget.tree.iface;

public interface IMainTreeColumnWidget extends IMainTreeColumnWidgetBase {

}
