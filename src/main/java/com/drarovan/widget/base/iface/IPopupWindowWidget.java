/*
 * Concrete popup window type; all of its members come from IPopupWindowWidgetBase.
 */
package com.drarovan.widget.base.iface;

public interface IPopupWindowWidget extends IPopupWindowWidgetBase {}
