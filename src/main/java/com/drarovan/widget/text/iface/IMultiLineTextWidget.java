/*
 * Public interface for multi-line text widgets; its members come only from its base.
 */
package com.drarovan.widget.text.iface;

public interface IMultiLineTextWidget extends IMultiLineTextWidgetBase {
}
