package com.drarovan.widget.theme.iface;

/**
 * Subclass of toggle button.
 */
public interface IFoldButtonStyle extends IFoldButtonStyleBase {
	// no methods
}
