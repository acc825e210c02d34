/*
 * Adds nothing to IButtonGridChooserWidgetBase; the grid chooser's definition type refers to this
 * interface.
 */
package com.drarovan.widget.chooser.iface;

public interface IButtonGridChooserWidget extends IButtonGridChooserWidgetBase
{

}
