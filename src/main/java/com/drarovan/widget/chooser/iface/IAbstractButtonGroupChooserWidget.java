/*
 * Adds nothing to IAbstractButtonGroupChooserWidgetBase; the button group and radio button group
 * interfaces extend it.
 */
package com.drarovan.widget.chooser.iface;

public interface IAbstractButtonGroupChooserWidget extends IAbstractButtonGroupChooserWidgetBase
{

}
