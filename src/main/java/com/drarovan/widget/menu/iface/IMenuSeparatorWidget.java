/*
 * Separator type; it adds nothing to its base interface.
 */
package com.drarovan.widget.menu.iface;

public interface IMenuSeparatorWidget extends IMenuSeparatorWidgetBase {

}
