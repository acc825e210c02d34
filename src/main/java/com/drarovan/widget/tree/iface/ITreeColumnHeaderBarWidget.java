/*
 * Empty header bar type; its header list accessors come from ITreeColumnHeaderBarWidgetBase.
 */
package com.drarovan.widget.tree.iface;

public interface ITreeColumnHeaderBarWidget extends ITreeColumnHeaderBarWidgetBase {

}
