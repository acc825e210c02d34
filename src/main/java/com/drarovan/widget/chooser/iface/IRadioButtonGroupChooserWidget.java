/*
 * Adds nothing to IRadioButtonGroupChooserWidgetBase; its definition accessor is typed against
 * this interface.
 */
package com.drarovan.widget.chooser.iface;

public interface IRadioButtonGroupChooserWidget extends IRadioButtonGroupChooserWidgetBase
{

}
