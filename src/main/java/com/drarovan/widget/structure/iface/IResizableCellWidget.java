/*
 * Empty extension of IResizableCellWidgetBase with no members of its own.
 */
package com.drarovan.widget.structure.iface;

public interface IResizableCellWidget extends IResizableCellWidgetBase {
}
