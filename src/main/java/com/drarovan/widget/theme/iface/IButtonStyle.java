package com.drarovan.widget.theme.iface;

/**
 * Collection of styles describing a concrete instance of a button
 */
public interface IButtonStyle extends IButtonStyleBase { 	
	// no methods
}
