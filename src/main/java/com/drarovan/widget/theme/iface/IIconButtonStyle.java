package com.drarovan.widget.theme.iface;

/**
 * Button with icon
 */
public interface IIconButtonStyle extends IIconButtonStyleBase {
	// no methods
}
