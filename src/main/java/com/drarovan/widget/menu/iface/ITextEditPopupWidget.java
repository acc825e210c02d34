package com.drarovan.widget.menu.iface;

/**
 * A popup for editing text.
 */
public interface ITextEditPopupWidget extends ITextEditPopupWidgetBase {

}
