/*
 * Empty tree widget type; its columns, style, signals and operations come from ITreeWidgetBase.
 */
package com.drarovan.widget.tree.iface;

public interface ITreeWidget extends ITreeWidgetBase {

}
