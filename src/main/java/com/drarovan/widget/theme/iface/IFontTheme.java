package com.drarovan.widget.theme.iface;

/**
 * Collection of font styles
 */
public interface IFontTheme extends IFontThemeBase { 	
	// no methods
}
