/*
 * Empty leaf type; its members are declared in IHelpDialogWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IHelpDialogWidget extends com.drarovan.widget.base.iface.IHelpDialogWidgetBase {
}
