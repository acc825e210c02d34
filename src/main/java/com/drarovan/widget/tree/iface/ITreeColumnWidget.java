package com.drarovan.widget.tree.iface;

/**
 * A TreeColumnWidget is the visual representation for
 * a tree column and its cells in the TreeWidget.
 * All the general model information is then stored in
 * the associated ITreeColumn object.
 * 
 * @see ITreeColumn
 */
public interface ITreeColumnWidget extends ITreeColumnWidgetBase {

}
