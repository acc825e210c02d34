package com.drarovan.widget.theme.iface;

/**
 * Base color representation
 * (base interface) 
 * - relative color with manipulator
 * - absolute color
 * (implemented interface)
 */
public interface IColorStyle extends IColorStyleBase {
	// no methods
}
