/*
 * Adds nothing to IPopupChooserWidgetBase; the stepper chooser interface extends it.
 */
package com.drarovan.widget.chooser.iface;

public interface IPopupChooserWidget extends IPopupChooserWidgetBase
{

}
