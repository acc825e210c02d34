package com.drarovan.widget.theme.iface;

/**
 * Collection of color styles
 */
public interface IColorStyles extends IColorStylesBase { 	
	// no methods
}
