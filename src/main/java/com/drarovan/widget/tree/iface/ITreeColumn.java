package com.drarovan.widget.tree.iface;

/**
 * A TreeColumn is a model of the general information
 * associated with what will be a column in the TreeWidget.
 * Its visual representation will be created by the
 * TreeWidget.
 * 
 * @see ITreeColumnWidget
 */
public interface ITreeColumn extends ITreeColumnBase {

}
