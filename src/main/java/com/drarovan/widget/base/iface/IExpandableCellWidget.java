/*
 * Empty leaf type; its members are declared in IExpandableCellWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IExpandableCellWidget extends com.drarovan.widget.base.iface.IExpandableCellWidgetBase {
}
