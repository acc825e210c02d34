package com.drarovan.widget.theme.iface;

/**
 * Font representation
 */
public interface IFontStyle extends IFontStyleBase {
	// no methods
}
