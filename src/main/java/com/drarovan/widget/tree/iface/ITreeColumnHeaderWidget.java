/*
 * Empty column header widget type whose members come from ITreeColumnHeaderWidgetBase.
 */
package com.drarovan.widget.tree.iface;

public interface ITreeColumnHeaderWidget extends ITreeColumnHeaderWidgetBase {

}
