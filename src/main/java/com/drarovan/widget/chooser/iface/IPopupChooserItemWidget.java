/*
 * Adds nothing to IPopupChooserItemWidgetBase; its definition accessor is typed against this
 * interface.
 */
package com.drarovan.widget.chooser.iface;

public interface IPopupChooserItemWidget extends IPopupChooserItemWidgetBase
{

}
