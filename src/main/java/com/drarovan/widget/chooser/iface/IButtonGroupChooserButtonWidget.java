/*
 * Adds nothing to IButtonGroupChooserButtonWidgetBase; its definition accessor is typed against
 * this interface.
 */
package com.drarovan.widget.chooser.iface;

public interface IButtonGroupChooserButtonWidget extends IButtonGroupChooserButtonWidgetBase
{

}
