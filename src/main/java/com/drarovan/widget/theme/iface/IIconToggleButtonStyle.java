/*
 * Concrete icon toggle button style; its members come from IIconToggleButtonStyleBase.
 */
package com.drarovan.widget.theme.iface;

public interface IIconToggleButtonStyle extends IIconToggleButtonStyleBase {
	// no methods
}
