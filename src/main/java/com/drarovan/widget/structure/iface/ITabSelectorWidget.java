/*
 * Adds nothing to ITabSelectorWidgetBase; tabs and tab bars refer to this type.
 */
package com.drarovan.widget.structure.iface;

public interface ITabSelectorWidget extends ITabSelectorWidgetBase {

}
