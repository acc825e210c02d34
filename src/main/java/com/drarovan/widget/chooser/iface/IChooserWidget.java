/*
 * Adds nothing to IChooserWidgetBase; the inline, popup and button chooser interfaces build on it.
 */
package com.drarovan.widget.chooser.iface;

public interface IChooserWidget extends IChooserWidgetBase
{

}
