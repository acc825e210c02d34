/*
 * Marks the widget theme type, adding nothing to IWidgetThemeBase.
 */
package com.drarovan.widget.theme.iface;

public interface IWidgetTheme extends IWidgetThemeBase {
}
