/*
 * Empty interface that names the IDialogWidgetBase contract as one type.
 */
package com.drarovan.widget.base.iface;

public interface IDialogWidget extends IDialogWidgetBase {
}
