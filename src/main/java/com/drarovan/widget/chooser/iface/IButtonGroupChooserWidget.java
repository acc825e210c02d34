/*
 * Adds nothing to IButtonGroupChooserWidgetBase; its definition accessor is typed against this
 * interface.
 */
package com.drarovan.widget.chooser.iface;

public interface IButtonGroupChooserWidget extends IButtonGroupChooserWidgetBase
{

}
