/*
 * Empty cell widget type whose members all come from IMainTreeCellWidgetBase.
 */
package com.drarovan.widget.tree.iface;

public interface IMainTreeCellWidget extends IMainTreeCellWidgetBase {

}
