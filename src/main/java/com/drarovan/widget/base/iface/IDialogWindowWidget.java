/*
 * Empty leaf type; all its members come from IDialogWindowWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IDialogWindowWidget extends com.drarovan.widget.base.iface.IDialogWindowWidgetBase {
}
