/*
 * Empty cell widget type; ITreeCellWidgetBase supplies its narrowed getDefinition.
 */
package com.drarovan.widget.tree.iface;

public interface ITreeCellWidget extends ITreeCellWidgetBase {

}
