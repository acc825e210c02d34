/*
 * Concrete checkbox style type; all its members come from ICheckboxStyleBase.
 */
package com.drarovan.widget.theme.iface;

public interface ICheckboxStyle extends ICheckboxStyleBase {
	// no methods
}
