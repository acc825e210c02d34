package com.drarovan.widget.menu.iface;

/**
 * A popup for editing multi-line text.
 */
public interface IMultiLineTextEditPopupWidget extends IMultiLineTextEditPopupWidgetBase {

}
