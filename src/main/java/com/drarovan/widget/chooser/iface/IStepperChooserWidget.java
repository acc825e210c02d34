/*
 * Adds nothing to IStepperChooserWidgetBase; its definition accessor is typed against this
 * interface.
 */
package com.drarovan.widget.chooser.iface;

public interface IStepperChooserWidget extends IStepperChooserWidgetBase
{

}
