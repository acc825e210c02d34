/*
 * Concrete checkbox style collection; its members come from ICheckboxStylesBase.
 */
package com.drarovan.widget.theme.iface;

public interface ICheckboxStyles extends ICheckboxStylesBase { 	
	// no methods
}
